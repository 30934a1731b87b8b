/*
 * Stand-in for the provisioning server's user repository (stubs/, see README.md): a user is the
 * line "<client ID>.roles=role,role" of the users file.
 */
package oracle.gridhome.repository;

import java.util.ArrayList;
import java.util.List;

public class OSUserFactory {
    private final Repository m_repository;

    private OSUserFactory(Repository repository) {
        m_repository = repository;
    }

    public static OSUserFactory getInstance(Repository repository) throws OSUserException {
        return new OSUserFactory(repository);
    }

    public OSUser fetchUser(String clientID) throws EntityNotExistsException {
        String roleNames = m_repository.m_entries.getProperty(clientID + ".roles");
        if (roleNames == null) {
            throw new EntityNotExistsException("No user " + clientID);
        }
        List<Role> roles = new ArrayList<>();
        for (String roleName : roleNames.split(",")) {
            roles.add(new Role(roleName.trim()));
        }
        return new OSUser(roles);
    }
}
