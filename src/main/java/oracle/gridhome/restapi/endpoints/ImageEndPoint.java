/*
 * Serves image operations under the "images" REST path: import, register and delete are scheduled
 * as jobs and answered with a job-accepted response, while queries run at once and return image
 * resources. Each handler, or the list helper it calls, first builds image actions from
 * RHPActionsFactoryImpl for the user from getRHPUser and stores them in m_imageActions. Reads go
 * through list, which fills a QueryImageParamsImpl, and then through wrapImages or wrapImage,
 * which turn each Image into an ImageResource built with the request's m_uriInfo.
 */
package oracle.gridhome.restapi.endpoints;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.gridhome.apis.actions.RHPActionException;
import oracle.cluster.gridhome.apis.actions.image.Image;
import oracle.cluster.gridhome.apis.actions.image.ImageException;
import oracle.cluster.gridhome.apis.actions.image.RegisterImageParams;
import oracle.cluster.gridhome.apis.actions.job.Job;
import oracle.cluster.impl.gridhome.apis.actions.RHPActionsFactoryImpl;
import oracle.cluster.impl.gridhome.apis.actions.image.DeleteImageParamsImpl;
import oracle.cluster.impl.gridhome.apis.actions.image.ImageActionsImpl;
import oracle.cluster.impl.gridhome.apis.actions.image.ImportImageAllParams;
import oracle.cluster.impl.gridhome.apis.actions.image.ImportImageParamsImpl;
import oracle.cluster.impl.gridhome.apis.actions.image.QueryImageParamsImpl;
import oracle.cluster.impl.gridhome.apis.actions.image.RegisterImageParamsImpl;
import oracle.gridhome.restapi.entity.CollectionResource;
import oracle.gridhome.restapi.entity.ImageResource;
import oracle.ops.mgmt.trace.Trace;

@Path("images")
public class ImageEndPoint extends EndPoint {
    /**
     * Replaced on every request before use, so it only ever holds the actions created for the
     * request now running.
     */
    private ImageActionsImpl m_imageActions;

    /**
     * Only hands the injected headers and URI info to EndPoint; m_uriInfo, which wrapImage reads,
     * is not declared here and so comes from the superclass.
     */
    public ImageEndPoint(
            @Context HttpHeaders httpHeaders, @Context UriInfo uriInfo)
            throws InvalidArgsException, RHPActionException {
        super(httpHeaders, uriInfo);
    }

    @POST
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    public Response importImage(ImportImageAllParams json)
            throws RHPActionException, InvalidArgsException {
        // The JSON body is bound as ImportImageAllParams but passed on as ImportImageParamsImpl,
        // so the bound object must be castable to that type or a ClassCastException ends the
        // request.
        m_imageActions = (ImageActionsImpl) (new RHPActionsFactoryImpl()).createImageActions(getRHPUser());
        Job job = m_imageActions.scheduleImportJob((ImportImageParamsImpl) json);
        // The body carries the wrapped job, not an image, because scheduling returns before the
        // import has run.
        return jobAcceptedResponse(wrapJob(job));
    }

    @POST
    @Path("repository")
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    public Response registerImage(RegisterImageParams json)
            throws RHPActionException, InvalidArgsException  {
        m_imageActions = (ImageActionsImpl) (new RHPActionsFactoryImpl()).createImageActions(getRHPUser());
        // The parameter is declared as the RegisterImageParams interface, but only a
        // RegisterImageParamsImpl gets past this cast.
        Job job = m_imageActions.scheduleRegisterJob((RegisterImageParamsImpl) json);
        return jobAcceptedResponse(wrapJob(job));

    }

    @GET
    @Produces( { MediaType.APPLICATION_JSON })
    public Response queryAllImages()
            throws RHPActionException, InvalidArgsException {
        // Passes null for every text filter and false for drift, local and dbtemplate.
        return okResponse(wrapImages(list(null, null, null, null, null, null, false, false, false)));
    }

    @GET
    @Path("{imageId}") 
    @Produces( { MediaType.APPLICATION_JSON })
    public Response getImageByName(@PathParam("imageId") String imageName,
            @DefaultValue("false") @QueryParam("dbtemplate") boolean dbtemplate,
            @DefaultValue("false") @QueryParam("drift") boolean drift)
            throws InvalidArgsException, RHPActionException{
        // If the query finds no image, the answer is 404. When there are several matches, only the
        // first is wrapped.
        List<Image> images = list(imageName, null, null, null, null, null, drift, false, dbtemplate);
        if (images.isEmpty())
            throw new NotFoundException("Image " + imageName + " does not exist");
        return okResponse(wrapImage(images.get(0)));
    }


    /**
     * A query parameter left out of the URL stays null; local and dbtemplate are always false for
     * a search.
     */
    @GET
    @Path("search")
    @Produces( { MediaType.APPLICATION_JSON })
    public Response searchImage(
            @QueryParam("client") String client,
            @QueryParam("imagetype") String imageType,
            @QueryParam("version") String imageVersion,
            @QueryParam("platform") String imagePlatform,
            @QueryParam("server") String server,
            @QueryParam("drift") Boolean drift)
            throws InvalidArgsException, RHPActionException {
        // drift is optional; an absent value means false
        return okResponse(wrapImages(list(null, client, imageType, imageVersion, imagePlatform, server, Boolean.TRUE.equals(drift), false, false)));
    }

    /**
     * Only the image name is set on the delete parameters; the response wraps the scheduled job.
     */
    @DELETE
    @Path("{imageId}")
    @Produces( { MediaType.APPLICATION_JSON })
    public Response deleteImageByName(@PathParam("imageId") String imageName)
            throws InvalidArgsException, RHPActionException {
        m_imageActions = (ImageActionsImpl) (new RHPActionsFactoryImpl()).createImageActions(getRHPUser());
        DeleteImageParamsImpl params = new DeleteImageParamsImpl();
        params.setImageName(imageName);
        Job job = m_imageActions.scheduleDeleteJob(params);
        return jobAcceptedResponse(wrapJob(job));
    }

    /**
     * Arguments are positional: image, client, type, version, platform, server, then the drift,
     * local and dbtemplate flags. For example, getImageByName passes drift seventh and dbtemplate
     * ninth, and every caller here passes false for local.
     */
    private List<Image> list(String image,
        String client,
        String imageType,
        String imageVersion,
        String platformName,
        String server,
        boolean drift,
        boolean local,
        boolean dbtemplate) throws InvalidArgsException, RHPActionException {
        // Creates fresh actions, so any earlier value in m_imageActions is overwritten.
        m_imageActions = (ImageActionsImpl) (new RHPActionsFactoryImpl()).createImageActions(getRHPUser());
        QueryImageParamsImpl params = new QueryImageParamsImpl();
        params.setImageName(image);
        params.setImageType(imageType);
        params.setServer(server);
        params.setImageVersion(imageVersion);
        params.setPlatformName(platformName);
        params.setClient(client);
        params.setLocal(local);
        params.setDbtemplate(dbtemplate);
        params.setDrift(drift);
        return m_imageActions.query(params);
    }

    private ImageResource wrapImage(Image image) throws  RHPActionException {
        try {
            return new ImageResource(image, m_uriInfo);
        } catch (ImageException e) {
            // The ImageException is traced first, and only its message is kept in the
            // RHPActionException.
            Trace.out("Image Exception " + e);
            throw new RHPActionException(e.getMessage());
        }
    }

    /**
     * Keeps the order of the query result; an empty list gives an empty collection, and the first
     * image that fails to wrap stops the whole call.
     */
    private CollectionResource wrapImages(List<Image> list) throws  RHPActionException {
        CollectionResource imageCollection = new CollectionResource();
        for (Image image : list) {
            imageCollection.add(wrapImage(image));
        }
        return imageCollection;
    }
}
