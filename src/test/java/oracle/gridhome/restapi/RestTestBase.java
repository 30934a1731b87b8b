/*
 * Serves RestApplication in the Jersey test container for each test class. Adds helpers that
 * attach a Basic Authorization header built from a user and a password, and parses response bodies
 * with one shared Jackson ObjectMapper.
 */
package oracle.gridhome.restapi;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.Application;

import org.glassfish.jersey.test.JerseyTest;

/**
 * Serves RestApplication as the program does, and calls it as the stand-in user of
 * stubs/rest-users.properties.
 */
public abstract class RestTestBase extends JerseyTest {
    protected static final ObjectMapper JSON = new ObjectMapper();

    @Override
    protected Application configure() {
        return new RestApplication();
    }

    protected Invocation.Builder as(String user, String password, WebTarget target) {
        // For user ann and password pw, the string "ann:pw" is encoded in Base64. Colons in the
        // password are passed through unchanged, which lets the tests probe how the server splits
        // the pair.
        String credentials = Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
        return target.request().header("Authorization", "Basic " + credentials);
    }

    protected Invocation.Builder asAdmin(WebTarget target) {
        // These credentials are the ones the tests expect the filter to accept, with the ADMIN
        // role.
        return as("admin", "Welcome1", target);
    }

    protected Invocation.Builder asAdmin(String path) {
        return asAdmin(target(path));
    }

    protected static JsonNode json(String body) throws IOException {
        return JSON.readTree(body);
    }
}
