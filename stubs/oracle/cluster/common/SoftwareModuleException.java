/* Stand-in for the provisioning server's software-module error (stubs/, see README.md). */
package oracle.cluster.common;

public class SoftwareModuleException extends Exception {
}
