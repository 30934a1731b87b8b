/*
 * Stand-in for the provisioning server (stubs/, see README.md): only the key that the stored REST
 * passwords are encrypted with, the system property gridhome.encrypt.key with a stand-in default.
 */
package oracle.cluster.gridhome;

public class GridHomeServer {
    public String getEncryptKey() {
        return System.getProperty("gridhome.encrypt.key", "stand-in-rest-key");
    }
}
