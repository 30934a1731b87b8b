/*
 * Stand-in for the provisioning server's persistence settings (stubs/, see README.md). The REST
 * users are kept in one properties file, the system property gridhome.rest.users (by default
 * stubs/rest-users.properties), and its entries are the persistence properties.
 */
package oracle.gridhome.repository;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class GHSPersistence {
    public static Properties getPersistenceProperties() throws PersistenceException {
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(System.getProperty("gridhome.rest.users", "stubs/rest-users.properties"))) {
            props.load(in);
        } catch (IOException e) {
            throw new PersistenceException(e.toString());
        }
        return props;
    }

    public static String getRestPersistenceName() {
        return "rest";
    }
}
