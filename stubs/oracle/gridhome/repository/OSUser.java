/* Stand-in for the provisioning server's user (stubs/, see README.md): only its roles. */
package oracle.gridhome.repository;

import java.util.List;

public class OSUser {
    private final List<Role> m_roles;

    OSUser(List<Role> roles) {
        m_roles = roles;
    }

    public List<Role> getRoles() {
        return m_roles;
    }
}
