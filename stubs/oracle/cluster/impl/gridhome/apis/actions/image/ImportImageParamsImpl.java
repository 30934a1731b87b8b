/* Stand-in for the provisioning server's image import parameters (stubs/, see README.md). */
package oracle.cluster.impl.gridhome.apis.actions.image;

public class ImportImageParamsImpl extends ImageParamsImpl {
    /** The stand-in copies no files, so the path is taken and not kept. */
    public void setPath(String path) {
    }
}
