/*
 * Tests the image endpoints: import, register, look up by name, search by type and delete. Every
 * call that schedules a job must answer 202 with a nonempty jobId. Images stay in the store across
 * tests within the JVM, so each test uses its own image names and checks only for those.
 */
package oracle.gridhome.restapi.endpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.Response;

import oracle.gridhome.restapi.RestTestBase;

import org.junit.Test;

public class ImageEndPointTest extends RestTestBase {

    private void assertJobAccepted(Response response) throws Exception {
        assertEquals(202, response.getStatus());
        // path gives a missing node, whose text is empty, when jobId is absent, so a body without
        // jobId fails this assertion instead of throwing.
        assertFalse(json(response.readEntity(String.class)).path("jobId").asText().isEmpty());
    }

    private void importImage(String name, String type) throws Exception {
        assertJobAccepted(asAdmin("images").post(Entity.json(
                "{\"imageName\":\"" + name + "\",\"imageType\":\"" + type + "\",\"path\":\"/tmp\"}")));
    }

    private String names(WebTarget images) throws Exception {
        Response response = asAdmin(images).get();
        assertEquals(200, response.getStatus());
        StringBuilder names = new StringBuilder();
        for (JsonNode image : json(response.readEntity(String.class))) {
            // The trailing space lets contains("deleted1 ") skip a name such as deleted10 that
            // merely begins with the one looked for.
            names.append(image.get("name").asText()).append(' ');
        }
        return names.toString();
    }

    @Test
    public void importedImageIsFoundByName() throws Exception {
        importImage("imported1", "SOFTWARE");

        Response response = asAdmin("images/imported1").get();
        assertEquals(200, response.getStatus());
        JsonNode image = json(response.readEntity(String.class));
        assertEquals("imported1", image.get("name").asText());
        assertEquals("SOFTWARE", image.get("type").asText());
        // The uri field is checked as well as the name and type.
        assertTrue(image.get("uri").asText().endsWith("/images/imported1"));

        // A name that was never imported must give 404, not an empty 200.
        assertEquals(404, asAdmin("images/neverImported").get().getStatus());
    }

    @Test
    public void registeredImageIsListed() throws Exception {
        assertJobAccepted(asAdmin("images/repository").post(Entity.json(
                "{\"imageName\":\"registered1\",\"imageType\":\"SOFTWARE\"}")));

        assertTrue(names(target("images")).contains("registered1 "));
    }

    @Test
    public void searchByTypeLeavesOutOtherTypes() throws Exception {
        importImage("searchSoftware", "SOFTWARE");
        importImage("searchDocker", "DOCKER_IMAGETYPE");

        String found = names(target("images/search").queryParam("imagetype", "DOCKER_IMAGETYPE"));
        assertTrue(found.contains("searchDocker "));
        // searchSoftware exists in the store, so its absence shows that the type filter was
        // applied.
        assertFalse(found.contains("searchSoftware "));
    }

    @Test
    public void deletedImageLeavesTheList() throws Exception {
        importImage("deleted1", "SOFTWARE");
        assertTrue(names(target("images")).contains("deleted1 "));

        assertJobAccepted(asAdmin("images/deleted1").delete());
        // The image is expected to be gone from the list right after the 202, with no waiting for
        // the job.
        assertFalse(names(target("images")).contains("deleted1 "));
    }
}
