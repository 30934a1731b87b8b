/* Stand-in for the provisioning server's image (stubs/, see README.md). */
package oracle.cluster.gridhome.apis.actions.image;

public interface Image {
    String getImageName() throws ImageException;

    String getImageType() throws ImageException;
}
