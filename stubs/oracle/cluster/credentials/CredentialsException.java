/* Stand-in for the credential store error (stubs/, see README.md). */
package oracle.cluster.credentials;

public class CredentialsException extends Exception {
    public CredentialsException(String message) {
        super(message);
    }
}
