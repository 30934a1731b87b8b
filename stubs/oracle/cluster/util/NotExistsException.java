/* Stand-in for the credential store's not-found error (stubs/, see README.md). */
package oracle.cluster.util;

public class NotExistsException extends Exception {
    public NotExistsException(String message) {
        super(message);
    }
}
