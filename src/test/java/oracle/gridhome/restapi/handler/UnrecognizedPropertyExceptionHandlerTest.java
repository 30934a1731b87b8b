/*
 * Tests that a JSON body with an unknown property answers 400. The body must carry a message that
 * starts with id 2160 and quotes the property, and errorPath must hold the property's name. The
 * tests also show how the list of accepted properties in the message depends on the body type: the
 * setters of the action interface, or the fields Jackson knows.
 */
package oracle.gridhome.restapi.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.Response;

import oracle.gridhome.restapi.RestTestBase;

import org.junit.Test;

public class UnrecognizedPropertyExceptionHandlerTest extends RestTestBase {

    private String rejected(String path, String body) throws Exception {
        Response response = asAdmin(path).post(Entity.json(body));
        assertEquals(400, response.getStatus());
        JsonNode error = json(response.readEntity(String.class));
        assertEquals("bogus", error.get("errorPath").asText());
        String message = error.get("message").asText();
        // The message is passed as the assertion text so that a failure shows it.
        assertTrue(message, message.startsWith("2160: ") && message.contains("\"bogus\""));
        return message;
    }

    @Test
    public void actionParamsListTheSettersOfTheirInterface() throws Exception {
        String message = rejected("images/repository", "{\"imageName\":\"x\",\"bogus\":1}");
        // the setters of RegisterImageParams, in whatever order reflection gives them
        String accepted = message.substring(message.indexOf('['));
        assertTrue(message, accepted.contains("imageName") && accepted.contains("imageType"));
        // Two names in the bracketed list give exactly one comma, so the list holds the two
        // setters of RegisterImageParams and nothing more.
        assertEquals(message, 1, accepted.split(",").length - 1);
    }

    @Test
    public void otherBodiesListWhatJacksonKnows() throws Exception {
        String message = rejected("docker/rac", "{\"containerName\":\"c\",\"bogus\":1}");
        // The list names fields of the body class that were not posted, such as racContainerMemory
        // and storageNodeIP, beside the one that was.
        assertTrue(message, message.contains("racContainerMemory") && message.contains("storageNodeIP"));
    }
}
