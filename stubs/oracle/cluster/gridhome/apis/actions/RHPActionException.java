/* Stand-in for the provisioning server's actions API error (stubs/, see README.md). */
package oracle.cluster.gridhome.apis.actions;

public class RHPActionException extends Exception {
    public RHPActionException(String message) {
        super(message);
    }
}
