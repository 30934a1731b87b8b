/* Stand-in for a stored credential (stubs/, see README.md). */
package oracle.cluster.credentials;

public interface Credentials {
}
