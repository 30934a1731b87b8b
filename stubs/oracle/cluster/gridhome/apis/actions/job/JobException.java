/* Stand-in for the provisioning server's job error (stubs/, see README.md). */
package oracle.cluster.gridhome.apis.actions.job;

public class JobException extends Exception {
}
