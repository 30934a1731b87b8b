/* Stand-in for a stored user name and encrypted password (stubs/, see README.md). */
package oracle.cluster.credentials;

import oracle.cluster.util.NotExistsException;

public class UserPassCredentials implements Credentials {
    private final String m_username;
    private final String m_password;

    UserPassCredentials(String username, String password) {
        m_username = username;
        m_password = password;
    }

    public String getUsername() {
        return m_username;
    }

    /** A credential whose password line is empty holds no password. */
    public String getPassword() throws NotExistsException {
        if (m_password.isEmpty()) {
            throw new NotExistsException("No password stored for " + m_username);
        }
        return m_password;
    }
}
