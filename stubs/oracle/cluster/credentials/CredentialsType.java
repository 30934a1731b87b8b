/* Stand-in for the kinds of stored credentials (stubs/, see README.md). */
package oracle.cluster.credentials;

public enum CredentialsType {
    USERPASS
}
