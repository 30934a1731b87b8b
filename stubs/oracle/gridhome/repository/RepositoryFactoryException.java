/* Stand-in for the user repository error (stubs/, see README.md). */
package oracle.gridhome.repository;

public class RepositoryFactoryException extends Exception {
}
