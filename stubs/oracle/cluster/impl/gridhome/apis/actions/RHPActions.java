/* Stand-in for the provisioning server's actions helper (stubs/, see README.md): reads JSON with Jackson. */
package oracle.cluster.impl.gridhome.apis.actions;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import oracle.cluster.gridhome.apis.actions.RHPActionException;

public class RHPActions {
    private static final ObjectMapper s_objectMapper = new ObjectMapper();

    public static Object fromJson(String json, Class<?> type) throws RHPActionException {
        try {
            return s_objectMapper.readValue(json, type);
        } catch (IOException e) {
            throw new RHPActionException(e.getMessage());
        }
    }
}
