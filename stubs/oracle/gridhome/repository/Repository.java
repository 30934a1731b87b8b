/* Stand-in for the provisioning server's repository (stubs/, see README.md): the users file's entries. */
package oracle.gridhome.repository;

import java.util.Properties;

public class Repository {
    final Properties m_entries;

    Repository(Properties entries) {
        m_entries = entries;
    }
}
