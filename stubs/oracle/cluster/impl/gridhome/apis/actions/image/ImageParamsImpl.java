/* Stand-in (stubs/, see README.md): the image name and type that the image parameters below share. */
package oracle.cluster.impl.gridhome.apis.actions.image;

import oracle.cluster.impl.gridhome.apis.actions.RHPActionParams;

public class ImageParamsImpl extends RHPActionParams {
    private String m_imageName;
    private String m_imageType;

    public String getImageName() {
        return m_imageName;
    }

    public void setImageName(String imageName) {
        m_imageName = imageName;
    }

    public String getImageType() {
        return m_imageType;
    }

    public void setImageType(String imageType) {
        m_imageType = imageType;
    }
}
