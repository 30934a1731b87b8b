/* Stand-in for the crypto utility error (stubs/, see README.md). */
package oracle.cluster.util;

public class CryptoUtilException extends Exception {
    public CryptoUtilException(String message) {
        super(message);
    }
}
