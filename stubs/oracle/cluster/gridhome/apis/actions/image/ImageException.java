/* Stand-in for the provisioning server's image error (stubs/, see README.md). */
package oracle.cluster.gridhome.apis.actions.image;

public class ImageException extends Exception {
}
