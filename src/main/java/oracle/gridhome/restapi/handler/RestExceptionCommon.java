/*
 * Builds the error responses of the mapper subclasses: a status fixed at construction, and a JSON
 * object whose fields come out in order as message and then errorPath, because the map is a
 * LinkedHashMap.
 */
package oracle.gridhome.restapi.handler;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Base of the exception mappers: answers with its status and a JSON body holding the message and
 * the path of what failed.
 */
public class RestExceptionCommon {
    private final Response.Status m_status;
    protected String m_errorPath;
    protected RestMessageBundle m_msgBndl = new RestMessageBundle();

    public RestExceptionCommon(Response.Status status) {
        m_status = status;
    }

    public Response process(String msg) {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("message", msg);
        // Subclasses set m_errorPath before calling process; if it is left unset, the body holds
        // errorPath null.
        body.put("errorPath", m_errorPath);
        return Response.status(m_status).entity(body).type(MediaType.APPLICATION_JSON).build();
    }
}
