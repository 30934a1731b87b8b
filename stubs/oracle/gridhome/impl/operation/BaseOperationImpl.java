/*
 * Stand-in for the provisioning server's operations base (stubs/, see README.md): only the client
 * ID, the key under which stubs/rest-users.properties files a user.
 */
package oracle.gridhome.impl.operation;

public class BaseOperationImpl {
    public static String getClientID(String user, String clusterName) {
        return user + "@" + clusterName;
    }
}
