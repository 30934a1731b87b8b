/*
 * Keeps the headers and URI info that each resource hands to its constructor, and gives subclasses
 * helpers built on them: the caller's user name read back from the Basic credentials, and the JSON
 * responses, which are 200 with an entity, 202 for a scheduled job, and a job turned into a
 * one-entry map under the key jobId. Subclasses are expected to build their bodies with these
 * helpers, so all resources answer in the same shape.
 */
package oracle.gridhome.restapi.endpoints;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.Map;

import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.gridhome.apis.actions.RHPActionException;
import oracle.cluster.gridhome.apis.actions.job.Job;
import oracle.cluster.gridhome.apis.actions.job.JobException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Base of the resources: the request's headers and URI, the RHP user behind the request, and the
 * JSON responses that the resources answer with.
 */
public class EndPoint {
    private HttpHeaders m_httpHeaders;
    protected UriInfo m_uriInfo;

    public EndPoint(HttpHeaders httpHeaders, UriInfo uriInfo)
            throws InvalidArgsException, RHPActionException {
        m_httpHeaders = httpHeaders;
        m_uriInfo = uriInfo;
    }

    /**
     * The user name of the request's Basic Authorization header, which AuthenticationFilter has
     * already checked.
     */
    protected String getRHPUser() {
        // The header must be present, because getHeaderString gives null when it is absent; the
        // method relies on the filter having already rejected such requests.
        String encodedUserPassword = m_httpHeaders.getHeaderString(HttpHeaders.AUTHORIZATION).replaceFirst("Basic ", "");
        String usernameAndPassword = new String(Base64.getDecoder().decode(encodedUserPassword), StandardCharsets.UTF_8);
        // A limit of 2 keeps colons inside the password out of the name, so "ann:pa:ss" gives
        // "ann"; a decoded value with no colon comes back whole.
        return usernameAndPassword.split(":", 2)[0];
    }

    protected Response okResponse(Object entity) {
        return Response.ok(entity, MediaType.APPLICATION_JSON).build();
    }

    protected Response jobAcceptedResponse(Object entity) {
        return Response.accepted(entity).type(MediaType.APPLICATION_JSON).build();
    }

    /**
     * A JobException is traced and rethrown as RHPActionException carrying only its message, as
     * ImageEndPoint does for images.
     */
    protected Map<String, String> wrapJob(Job job) throws RHPActionException {
        try {
            // The id is read inside the try because getId may throw, and Jackson writes the map as
            // an object with the single field jobId.
            return Collections.singletonMap("jobId", job.getId());
        } catch (JobException e) {
            Trace.out("Job Exception " + e);
            throw new RHPActionException(e.getMessage());
        }
    }
}
