/* Stand-in for the provisioning server's invalid-arguments error (stubs/, see README.md). */
package oracle.cluster.common;

public class InvalidArgsException extends Exception {
}
