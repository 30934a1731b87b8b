/*
 * Tests the docker endpoints end to end. Each test posts a JSON body and expects a 200 whose body
 * describes the scheduled job: an id, a node, an image named after a prefix, a working copy and a
 * UTC schedule. Each test then reads back the config file that the endpoint wrote, to check that
 * the body's fields reached it. One test changes the gridhome.crs.home system property so that the
 * import fails, and expects 500.
 */
package oracle.gridhome.restapi.endpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.File;
import java.nio.file.Files;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.Response;

import oracle.gridhome.restapi.RestTestBase;

import org.junit.Test;

/**
 * Each job writes its config file, imports it as an image and gets its job from the stand-in
 * rhpctl of stubs/crs.
 */
public class DockerEndpointTest extends RestTestBase {

    /** Posts the body, checks the job that rhpctl made for this call, and returns the config file. */
    private JsonNode runJob(String path, String body, String prefix, String configFile) throws Exception {
        File config = new File(configFile);
        // The file is deleted first so that the file read back must have been written by this
        // call, not left over from an earlier run.
        Files.deleteIfExists(config.toPath());
        Response response = asAdmin("docker/" + path).post(Entity.json(body));
        assertEquals(200, response.getStatus());
        JsonNode job = json(response.readEntity(String.class));
        // An empty id would mean no job was recorded for this call.
        assertTrue(job.get("id").asText().length() > 0);
        assertEquals("racnode1.example", job.get("node").asText());
        // The image name is the prefix followed by a suffix whose last dash-separated group names
        // the working copy; for example "deploydocker…-abc" gives "deploydockerabc".
        String image = job.get("image").asText();
        assertTrue(image.startsWith(prefix));
        // the working copy is named after the last group of the image's UUID
        assertEquals(prefix + image.substring(image.lastIndexOf('-') + 1), job.get("workingCopy").asText());
        // The schedule is year-month-day, a T, hour:minute:second and a Z, with no fraction of a
        // second.
        assertTrue(job.get("schedule").asText().matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\dZ"));
        // readTree on the File parses the whole config file, so the endpoint must have written
        // valid JSON with the posted fields as its keys.
        return JSON.readTree(config);
    }

    @Test
    public void deployDocker() throws Exception {
        // Each test passes the sub-path, the body, the image prefix it expects and the config file
        // that this endpoint writes to.
        JsonNode config = runJob("deploy", "{\"btrfs_fs_disks\":\"/dev/sdb\",\"configFilePath\":\"/etc/docker.conf\"}",
                "deploydocker", "/tmp/docker_config_file");
        assertEquals("/dev/sdb", config.get("btrfs_fs_disks").asText());
        assertEquals("/etc/docker.conf", config.get("configFilePath").asText());
    }

    @Test
    public void setupRac() throws Exception {
        JsonNode config = runJob("rac", "{\"containerName\":\"racnode1\",\"racContainerMemory\":\"16G\",\"dnsFlag\":true}",
                "setuprac", "/tmp/rac_config_file");
        assertEquals("racnode1", config.get("containerName").asText());
        assertEquals("16G", config.get("racContainerMemory").asText());
        assertTrue(config.get("dnsFlag").asBoolean());
    }

    @Test
    public void addNode() throws Exception {
        JsonNode config = runJob("addnode", "{\"newNodeContainerName\":\"racnode2\",\"storageNodeIP\":\"192.0.2.20\","
                + "\"racContainerPreviliged\":true}", "addnode", "/tmp/addnode_config_file");
        assertEquals("racnode2", config.get("newNodeContainerName").asText());
        assertEquals("192.0.2.20", config.get("storageNodeIP").asText());
        assertTrue(config.get("racContainerPreviliged").asBoolean());
    }

    @Test
    public void deleteNode() throws Exception {
        JsonNode config = runJob("delnode", "{\"nodeContainer\":\"racnode1\",\"delNodeName\":\"racnode2\"}",
                "delnode", "/tmp/delnode_config_file");
        assertEquals("racnode1", config.get("nodeContainer").asText());
        assertEquals("racnode2", config.get("delNodeName").asText());
    }

    @Test
    public void failedImportAnswersAnError() {
        // With this property, both the deploy job and the rac job are expected to fail before any
        // job is returned.
        System.setProperty("gridhome.crs.home", "stubs/no-such-crs-home");
        try {
            assertEquals(500, asAdmin("docker/deploy").post(Entity.json("{}")).getStatus());
            assertEquals(500, asAdmin("docker/rac").post(Entity.json("{}")).getStatus());
        } finally {
            // The property is cleared in finally because all tests share the JVM's system
            // properties, and a failed assertion would otherwise leave it set for later tests.
            System.clearProperty("gridhome.crs.home");
        }
    }
}
