/* Stand-in for a set of stored credentials (stubs/, see README.md). */
package oracle.cluster.credentials;

import java.util.Arrays;
import java.util.List;

public class CredentialsSet {
    private final List<Credentials> m_credentials;

    CredentialsSet(Credentials... credentials) {
        m_credentials = Arrays.asList(credentials);
    }

    public List<Credentials> getAllCredentials() {
        return m_credentials;
    }
}
