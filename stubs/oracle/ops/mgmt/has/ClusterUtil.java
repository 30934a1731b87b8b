/*
 * Stand-in for the cluster utility that names the cluster (stubs/, see README.md): the system
 * property gridhome.cluster.name, by default localcluster.
 */
package oracle.ops.mgmt.has;

public class ClusterUtil {
    public String getClusterName() throws ClusterUtilException {
        return System.getProperty("gridhome.cluster.name", "localcluster");
    }
}
