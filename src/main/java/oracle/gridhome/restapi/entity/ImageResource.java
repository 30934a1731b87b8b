/*
 * Copies an image's name and type when built, and works out the image's own URI from the base URI,
 * the path of ImageEndPoint and the name, so that the getters serialize as name, type and uri.
 */
package oracle.gridhome.restapi.entity;

import javax.ws.rs.core.UriInfo;

import oracle.cluster.gridhome.apis.actions.image.Image;
import oracle.cluster.gridhome.apis.actions.image.ImageException;
import oracle.gridhome.restapi.endpoints.ImageEndPoint;

/**
 * An image as a response body: its name and type, and its own URI under the images path.
 */
public class ImageResource {
    private String m_name;
    private String m_type;
    private String m_uri;

    public ImageResource(Image image, UriInfo uriInfo) throws ImageException {
        m_name = image.getImageName();
        m_type = image.getImageType();
        // The URI is built from the request's base URI, so it follows the host the client used.
        // For an image named imported1 it ends in /images/imported1, as the tests expect.
        m_uri = uriInfo.getBaseUriBuilder().path(ImageEndPoint.class).path(m_name).build().toString();
    }

    public String getName() {
        return m_name;
    }

    public String getType() {
        return m_type;
    }

    public String getUri() {
        return m_uri;
    }
}
