/*
 * Tests the authentication filter in front of the full application, plus an extra resource whose
 * methods carry @RolesAllowed or @DenyAll or take a UserInfoParams body. Wrong or missing Basic
 * credentials must give 401, and a role the user lacks, or DenyAll, must give 403. A
 * UserInfoParams body over the plain connection of the test client gives 403, except on
 * registerRestUser, which answers 200 even with no credentials.
 */
package oracle.gridhome.restapi.security;

import static org.junit.Assert.assertEquals;

import javax.annotation.security.DenyAll;
import javax.annotation.security.RolesAllowed;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.client.Entity;
import javax.ws.rs.core.Application;
import javax.ws.rs.core.MediaType;

import oracle.cluster.impl.gridhome.apis.actions.UserInfoParams;
import oracle.gridhome.restapi.RestApplication;
import oracle.gridhome.restapi.RestTestBase;

import org.junit.Test;

public class AuthenticationFilterTest extends RestTestBase {

    /**
     * An empty class that implements the interface, so that Jackson can bind {} to a
     * UserInfoParams parameter.
     */
    public static class UserInfo implements UserInfoParams {
    }

    /** Methods with the annotations and parameters that the filter looks at. */
    @Path("guarded")
    public static class GuardedResource {
        @GET
        @Path("admin")
        @RolesAllowed("ADMIN")
        public String admin() {
            return "ran";
        }

        @GET
        @Path("other")
        @RolesAllowed("OTHER")
        public String other() {
            return "ran";
        }

        @GET
        @Path("denied")
        @DenyAll
        public String denied() {
            return "ran";
        }

        @POST
        @Path("userinfo")
        @Consumes(MediaType.APPLICATION_JSON)
        public String userInfo(UserInfo params) {
            return "ran";
        }

        @POST
        @Path("register")
        @Consumes(MediaType.APPLICATION_JSON)
        public String registerRestUser(UserInfo params) {
            return "ran";
        }
    }

    @Override
    protected Application configure() {
        // The extra resource is registered on top of the full application, so the application's
        // own filter runs in front of it.
        return new RestApplication().register(GuardedResource.class);
    }

    @Test
    public void credentials() {
        // A request with no Authorization header at all.
        assertEquals(401, target("images").request().get().getStatus());
        assertEquals(401, as("admin", "wrong", target("images")).get().getStatus());
        // An unknown user with the right password.
        assertEquals(401, as("nobody", "Welcome1", target("images")).get().getStatus());
        // The upper-case name is expected to be accepted with the same password.
        assertEquals(200, as("ADMIN", "Welcome1", target("images")).get().getStatus());
        // the password is all that follows the first ':'
        assertEquals(401, as("admin", "Welcome1:extra", target("images")).get().getStatus());
        // An empty password is refused even for a known user.
        assertEquals(401, as("admin", "", target("images")).get().getStatus());
        // "admin", with no ':'
        assertEquals(401, target("images").request().header("Authorization", "Basic YWRtaW4=").get().getStatus());
    }

    @Test
    public void roles() {
        assertEquals(200, asAdmin("guarded/admin").get().getStatus());
        // The user is authenticated but lacks role OTHER, so the answer is 403 rather than 401.
        assertEquals(403, asAdmin("guarded/other").get().getStatus());
        // DenyAll refuses even a user who passes every other check.
        assertEquals(403, asAdmin("guarded/denied").get().getStatus());
    }

    @Test
    public void userInfoNeedsASecureConnectionUnlessRegistering() {
        // The test client uses plain HTTP, so this authenticated call counts as not secure.
        assertEquals(403, asAdmin("guarded/userinfo").post(Entity.json("{}")).getStatus());
        // This request sends no Authorization header, yet is expected to get 200.
        assertEquals(200, target("guarded/register").request().post(Entity.json("{}")).getStatus());
    }
}
