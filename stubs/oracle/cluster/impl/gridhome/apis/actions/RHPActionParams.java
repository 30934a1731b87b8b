/* Stand-in for the base of the provisioning server's action parameters (stubs/, see README.md). */
package oracle.cluster.impl.gridhome.apis.actions;

public class RHPActionParams {
}
