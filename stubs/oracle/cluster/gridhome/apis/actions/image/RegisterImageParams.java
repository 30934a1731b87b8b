/* Stand-in for the provisioning server's image registration parameters (stubs/, see README.md). */
package oracle.cluster.gridhome.apis.actions.image;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import oracle.cluster.impl.gridhome.apis.actions.image.RegisterImageParamsImpl;

@JsonDeserialize(as = RegisterImageParamsImpl.class)
public interface RegisterImageParams {
    void setImageName(String imageName);

    void setImageType(String imageType);
}
