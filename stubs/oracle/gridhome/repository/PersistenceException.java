/* Stand-in for the user repository error (stubs/, see README.md). */
package oracle.gridhome.repository;

public class PersistenceException extends Exception {
    public PersistenceException(String message) {
        super(message);
    }
}
