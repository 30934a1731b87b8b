/* Stand-in for a credential store domain (stubs/, see README.md): it holds user/password credentials only. */
package oracle.cluster.credentials;

public class CredDomain {
    private final CredentialsSet m_userPass;

    CredDomain(CredentialsSet userPass) {
        m_userPass = userPass;
    }

    public CredentialsSet getCredentialsSet(CredentialsType type) {
        return m_userPass;
    }
}
