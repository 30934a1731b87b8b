/* Stand-in for the provisioning server's image (stubs/, see README.md). */
package oracle.cluster.impl.gridhome.apis.actions.image;

import oracle.cluster.gridhome.apis.actions.image.Image;

class ImageImpl implements Image {
    private final String m_imageName;
    private final String m_imageType;

    ImageImpl(String imageName, String imageType) {
        m_imageName = imageName;
        m_imageType = imageType;
    }

    @Override
    public String getImageName() {
        return m_imageName;
    }

    @Override
    public String getImageType() {
        return m_imageType;
    }
}
