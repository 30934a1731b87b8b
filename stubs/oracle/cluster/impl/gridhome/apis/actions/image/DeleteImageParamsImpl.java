/* Stand-in for the provisioning server's image delete parameters (stubs/, see README.md). */
package oracle.cluster.impl.gridhome.apis.actions.image;

public class DeleteImageParamsImpl extends ImageParamsImpl {
}
