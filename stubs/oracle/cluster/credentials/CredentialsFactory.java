/*
 * Stand-in for the provisioning server's credential store (stubs/, see README.md): the domain
 * GRIDHOME/cred/rest/<client ID> holds the line "<client ID>.password=<encrypted password>" of the
 * users file that oracle.gridhome.repository.GHSPersistence reads.
 */
package oracle.cluster.credentials;

import java.util.Properties;

import oracle.cluster.util.NotExistsException;
import oracle.gridhome.repository.GHSPersistence;
import oracle.gridhome.repository.PersistenceException;

public class CredentialsFactory {
    private final Properties m_store;

    private CredentialsFactory(Properties store) {
        m_store = store;
    }

    public static CredentialsFactory getInstance() throws CredentialsException {
        try {
            return new CredentialsFactory(GHSPersistence.getPersistenceProperties());
        } catch (PersistenceException e) {
            throw new CredentialsException(e.getMessage());
        }
    }

    public CredDomain getDomainByPath(String path) throws NotExistsException {
        String clientID = path.substring(path.lastIndexOf('/') + 1);
        String password = m_store.getProperty(clientID + ".password");
        if (password == null) {
            throw new NotExistsException("No credential domain " + path);
        }
        return new CredDomain(new CredentialsSet(new UserPassCredentials(clientID, password)));
    }
}
