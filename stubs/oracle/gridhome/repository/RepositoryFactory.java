/* Stand-in for the provisioning server's repository factory (stubs/, see README.md). */
package oracle.gridhome.repository;

import java.util.Properties;

public class RepositoryFactory {
    private final Properties m_props;

    private RepositoryFactory(Properties props) {
        m_props = props;
    }

    /** There is one repository, the users file, whatever the persistence unit is named. */
    public static RepositoryFactory getInstance(String name, Properties props) throws RepositoryFactoryException {
        return new RepositoryFactory(props);
    }

    public Repository getRepository() throws RepositoryException {
        return new Repository(m_props);
    }
}
