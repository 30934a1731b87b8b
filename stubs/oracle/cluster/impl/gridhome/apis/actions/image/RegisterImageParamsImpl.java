/* Stand-in for the provisioning server's image registration parameters (stubs/, see README.md). */
package oracle.cluster.impl.gridhome.apis.actions.image;

import oracle.cluster.gridhome.apis.actions.image.RegisterImageParams;

public class RegisterImageParamsImpl extends ImageParamsImpl implements RegisterImageParams {
}
