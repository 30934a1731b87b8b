/* Stand-in for the provisioning server's user role (stubs/, see README.md). */
package oracle.gridhome.repository;

public class Role {
    private final String m_roleName;

    Role(String roleName) {
        m_roleName = roleName;
    }

    public String getRoleName() {
        return m_roleName;
    }
}
