/* Stand-in for the cluster utility error (stubs/, see README.md). */
package oracle.ops.mgmt.has;

public class ClusterUtilException extends Exception {
}
