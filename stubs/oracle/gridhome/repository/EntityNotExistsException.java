/* Stand-in for the user repository error (stubs/, see README.md). */
package oracle.gridhome.repository;

public class EntityNotExistsException extends Exception {
    public EntityNotExistsException(String message) {
        super(message);
    }
}
