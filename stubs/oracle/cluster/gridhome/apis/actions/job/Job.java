/* Stand-in for the provisioning server's job (stubs/, see README.md). */
package oracle.cluster.gridhome.apis.actions.job;

public interface Job {
    String getId() throws JobException;
}
