/* Stand-in for the provisioning server's full image import parameters (stubs/, see README.md). */
package oracle.cluster.impl.gridhome.apis.actions.image;

public class ImportImageAllParams extends ImportImageParamsImpl {
}
