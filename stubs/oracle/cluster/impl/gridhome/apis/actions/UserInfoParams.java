/* Stand-in for the provisioning server's user-information parameters (stubs/, see README.md). */
package oracle.cluster.impl.gridhome.apis.actions;

public interface UserInfoParams {
}
