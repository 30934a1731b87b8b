/*
 * Serves four JSON POST operations under docker (deploy, rac, addnode, delnode) that each stage a
 * script and a config file, import them as an image with rhpctl, and schedule a working copy from
 * that image, answering with the resulting job. Each handler writes its params to a fixed /tmp
 * config file, makes /tmp/<prefix><uuid>, copies that prefix's script from m_scriptDir and the
 * config file into it, then runs rhpctl import from the CRS home. Only after that phase succeeds
 * does it run rhpctl add workingcopy through executeCommand, with a password on standard input,
 * and parse the JSON job from the output. Any failure ends the request as RHPActionException. The
 * static mapper, factory and script folder are shared by all requests.
 */
package oracle.gridhome.restapi.endpoints;

import com.fasterxml.jackson.core.JsonEncoding;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.gridhome.apis.actions.RHPActionException;
import oracle.cluster.gridhome.apis.actions.job.Job;
import oracle.cluster.gridhome.apis.actions.job.JobException;
import oracle.cluster.impl.gridhome.apis.actions.RHPActions;
import oracle.cluster.impl.gridhome.apis.actions.job.JobImpl;
import oracle.ops.mgmt.has.UtilException;

@Path("docker")
public class DockerEndpoint extends EndPoint {

	/**
	 * writeConfigFile hands this mapper a generator made by m_jsonFactory rather than a file, so
	 * the mapper does the data binding and the generator owns the output file.
	 */
	private static ObjectMapper m_objectMapper = new ObjectMapper();
	private static JsonFactory m_jsonFactory = new JsonFactory();
	// The folder that holds the scripts each job copies into its image
	private static String m_scriptDir = System.getProperty("gridhome.docker.scripts",
			"/net/buildhost.example/scratch/jdoe/dockerfinal/deploy");

	public DockerEndpoint(@Context HttpHeaders httpHeaders, @Context UriInfo uriInfo)
			throws InvalidArgsException, RHPActionException {
		super(httpHeaders, uriInfo);

	}

	/**
	 * Unlike its three siblings this returns nothing; deployDocker only needs the file to exist
	 * before its cp step copies it.
	 */
	public void createDockerTemplate(DockerParams config) throws IOException {
		writeConfigFile(config, "/tmp/docker_config_file");
	}

	/**
	 * SetupRac ignores the "success" response returned here and builds its own response from the
	 * job.
	 */
	public Response createRACTemplate(RACParams config) throws IOException {
		writeConfigFile(config, "/tmp/rac_config_file");
		return okResponse("success");
	}

	public Response createAddNodeTemplate(AddNodeParams config) throws IOException {
		writeConfigFile(config, "/tmp/addnode_config_file");
		return okResponse("success");
	}

	public Response createDelNodeTemplate(DeleteNodeParams config) throws IOException {
		writeConfigFile(config, "/tmp/delnode_config_file");
		return okResponse("success");
	}

	// Writes the params as JSON to the config file that the job copies into its image
	private void writeConfigFile(Object config, String configFile) throws IOException {
		// Creating the generator on a File opens it for writing and replaces any earlier contents;
		// closing it through try-with-resources flushes and closes the file even when writeValue
		// throws.
		try (JsonGenerator generator = m_jsonFactory.createGenerator(new File(configFile), JsonEncoding.UTF8)) {
			m_objectMapper.writeValue(generator, config);
		}
	}

	// Runs the command, feeding the password on its standard input, and returns its output, standard
	// error included. A nonzero exit throws IOException carrying that output.
	private String executeCommand(String[] cmdworkingcopy, String password)throws IOException, InterruptedException
	{
		oracle.ops.mgmt.trace.Trace.out("Executing command " + Arrays.toString(cmdworkingcopy));
		// Merging standard error into standard output lets the single read loop below drain both,
		// so the child cannot stall on a full error pipe that nobody reads.
		Process p = new ProcessBuilder(cmdworkingcopy).redirectErrorStream(true).start();
		
		// The password is written and standard input closed before any output is read, because the
		// command waits on its standard input for it. Without the close it would sit in the buffer
		// and the child could wait forever.
		BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(p.getOutputStream()));
        bw.write(password + "\n");
        bw.close();
        
		// Every line is re-terminated with the platform separator, so output lines "a" and "b"
		// come back as "a\nb\n" on Linux, trailing separator included.
		StringBuffer buff = new StringBuffer();
		String s = null;
		BufferedReader stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));
		
		while ((s = stdInput.readLine()) != null) {
			buff.append(s).append(System.lineSeparator());
			
		}
		// Waiting only after the stream reaches end of file means the child has closed its output;
		// the exit code then decides between returning and throwing.
		int exitCode = p.waitFor();
		// Any nonzero code counts as failure: an exit of 1 throws an IOException whose message
		// reads like "rhpctl exited with 1: " followed by the captured text.
		if (exitCode != 0)
			throw new IOException(cmdworkingcopy[0] + " exited with " + exitCode + ": " + buff);
		return buff.toString();
	}
	/**
	 * Runs in two phases: stage and import, then add the working copy. A failure in either phase is
	 * traced and rethrown as RHPActionException, so the working copy is added only from a complete
	 * import and the response always carries a job.
	 */
	@POST
	@Path("deploy")
	@Produces( { MediaType.APPLICATION_JSON })
	@Consumes( { MediaType.APPLICATION_JSON })
	public Response deployDocker(DockerParams config) throws RHPActionException {

		Job job = null;

		// One random UUID names everything for this request: the folder /tmp/deploydocker<uuid>,
		// the image deploydocker<uuid> and, through its last group, the working copy.
		UUID uid = UUID.randomUUID();
		// Replaced by the CRS home's rhpctl before the second phase; a failed lookup ends the call.
		String rhpctlpath = "rhpctl";
		try {
			oracle.ops.mgmt.trace.Trace.out(config);
			// The config file must be on disk before copycommand2 copies it into the staging
			// folder.
			createDockerTemplate(config);
			
			// Because the folder name carries the UUID, separate deploy calls stage into separate
			// folders.
			String[] command = { "mkdir", "/tmp/deploydocker" + uid };
			LinuxRemoteActions action = new LinuxRemoteActions();
			String output = action.executeCommand(command);
			oracle.ops.mgmt.trace.Trace.out(output);

			// Script and config file end up side by side in the staging folder, which the import
			// step below takes as its -path.
			String[] copycommand1 = { "cp", m_scriptDir + "/SetupDocker.sh",
					"/tmp/deploydocker" + uid };
			output = action.executeCommand(copycommand1);
			oracle.ops.mgmt.trace.Trace.out(output);

			String[] copycommand2 = { "cp", "/tmp/docker_config_file", "/tmp/deploydocker" + uid };
			output = action.executeCommand(copycommand2);
			oracle.ops.mgmt.trace.Trace.out(output);

			oracle.ops.mgmt.has.Util util = new oracle.ops.mgmt.has.Util();
			// A UtilException from getCRSHome is caught below, so no rhpctl command is built
			// without a resolved CRS home.
			String path = util.getCRSHome();
			rhpctlpath = path + "/bin/rhpctl";
			// The image takes the full UUID string, while the working copy below uses only its
			// last group.
			String[] command1 = { rhpctlpath, "import", "image", "-image", "deploydocker" + uid.toString(), "-path",
					"/tmp/deploydocker" + uid, "-imagetype", "DOCKER_IMAGETYPE" };
			oracle.ops.mgmt.trace.Trace.out("Executing import image for deploy docker");
			output = action.executeCommand(command1);
			oracle.ops.mgmt.trace.Trace.out("Completed import image for deploy docker");
			oracle.ops.mgmt.trace.Trace.out(output);

		} catch (UtilException | IOException e) {
			// A failed CRS lookup and a failed copy or import both leave here as
			// RHPActionException carrying only the original message, so the two are told apart
			// only by its text.
			oracle.ops.mgmt.trace.Trace.out("Exception thrown " + e.getMessage());
			throw new RHPActionException(e.getMessage());
		}
				
		try {

			// A UUID string always has five dash-separated groups, so this takes index 4:
			// 123e4567-e89b-12d3-a456-426614174000 gives 426614174000 and the working copy
			// deploydocker426614174000.
			String wcName = uid.toString().split("-")[uid.toString().split("-").length - 1];
			// -schedule takes getScheduleTime(), one minute from now in UTC, and -json asks rhpctl
			// for the JSON that the parsing below looks for.
			String[] cmdworkingcopy = { rhpctlpath, "add", "workingcopy", "-workingcopy", "deploydocker" + wcName,
					"-path", "/docker_volumes/0620/deploydocker" + wcName, "-root", "-node", "racnode1.example",
					"-image", "deploydocker" + uid.toString(), "-user", "root", "-useractiondata", "SetupDocker",
					"-schedule", getScheduleTime(), "-json" };
			oracle.ops.mgmt.trace.Trace.out("Executing add workingcopy for deploy docker");
			// Unlike the import step this uses the local executeCommand, which sends the password
			// on standard input and throws on a nonzero exit.
			String jobOutput = executeCommand(cmdworkingcopy, "<ROOT_PASSWORD>");
			// Any text rhpctl prints before the JSON is skipped. Output without a '{' holds no job.
			int index = jobOutput.indexOf("{");
			if (index < 0)
				throw new IOException("No job in the output of " + rhpctlpath + ": " + jobOutput);
			// substring(index, length) keeps everything from the first '{' to the end, so
			// "Scheduling job\n{...}" becomes "{...}"; any text after the JSON stays in the string
			// passed to fromJson.
			job = (Job) RHPActions.fromJson(jobOutput.substring(index, jobOutput.length()), JobImpl.class);
			oracle.ops.mgmt.trace.Trace.out("Completed add workingcopy for deploy docker ");

		} catch (RHPActionException |  InterruptedException | IOException e) {
			// An RHPActionException from fromJson is caught here as well and rewrapped, keeping
			// only its message.
			oracle.ops.mgmt.trace.Trace.out("Exception thrown : " + e.getMessage());
			// Restoring the interrupt flag lets code higher up this thread still see that the wait
			// for rhpctl was interrupted.
			if (e instanceof InterruptedException)
				Thread.currentThread().interrupt();
			throw new RHPActionException(e.getMessage());
		} 		

		// Reached only when both phases finished without an exception.
		return okResponse(job);
	}

	/**
	 * Same two-phase flow as deployDocker, using the RAC script and config file and the "setuprac"
	 * name prefix.
	 */
	@POST
	@Path("rac")
	@Produces( { MediaType.APPLICATION_JSON })
	@Consumes( { MediaType.APPLICATION_JSON })
	public Response SetupRac(RACParams config) throws RHPActionException {

		Job job = null;
		UUID uid = UUID.randomUUID();
		String rhpctlpath = "rhpctl";
		try {
			// The config file goes to /tmp/rac_config_file, the path copycommand2 copies from.
			createRACTemplate(config);

			String[] command = { "mkdir", "/tmp/setuprac" + uid };
			LinuxRemoteActions action = new LinuxRemoteActions();
			String output = action.executeCommand(command);
			oracle.ops.mgmt.trace.Trace.out(output);

			String[] copycommand1 = { "cp", m_scriptDir + "/SetupRac.sh",
					"/tmp/setuprac" + uid };
			output = action.executeCommand(copycommand1);
			oracle.ops.mgmt.trace.Trace.out(output);

			String[] copycommand2 = { "cp", "/tmp/rac_config_file", "/tmp/setuprac" + uid };
			output = action.executeCommand(copycommand2);
			oracle.ops.mgmt.trace.Trace.out(output);

			oracle.ops.mgmt.has.Util util = new oracle.ops.mgmt.has.Util();
			String path = util.getCRSHome();
			rhpctlpath = path + "/bin/rhpctl";
			String[] command1 = { rhpctlpath, "import", "image", "-image", "setuprac" + uid.toString(), "-path",
					"/tmp/setuprac" + uid, "-imagetype", "DOCKER_IMAGETYPE" };
			oracle.ops.mgmt.trace.Trace.out("Executing import image for Setup Rac");
			output = action.executeCommand(command1);
			oracle.ops.mgmt.trace.Trace.out("Completed import image for Setup Rac");

		} catch (UtilException | IOException e) {
			oracle.ops.mgmt.trace.Trace.out("Exception thrown " + e);
			throw new RHPActionException(e.getMessage());
		}

		try {
			// Same last-group rule as deployDocker: the working copy is setuprac followed by the
			// UUID's final group of 12 hex digits.
			String wcName = uid.toString().split("-")[uid.toString().split("-").length - 1];
			String[] cmdworkingcopy = { rhpctlpath, "add", "workingcopy", "-workingcopy", "setuprac" + wcName, "-path",
					"/docker_volumes/0620/setuprac" + wcName, "-root", "-node", "racnode1.example", "-image",
					"setuprac" + uid.toString(), "-user", "root", "-useractiondata", "SetupRac", "-schedule",
					getScheduleTime(), "-json" };
			oracle.ops.mgmt.trace.Trace.out("Executing add workingcopy for Setup Rac");
			String jobOutput = executeCommand(cmdworkingcopy, "<ROOT_PASSWORD>");
			// Output without a '{' is turned into an IOException so it reaches the same catch as a
			// failed command.
			int index = jobOutput.indexOf("{");
			if (index < 0)
				throw new IOException("No job in the output of " + rhpctlpath + ": " + jobOutput);
			job = (Job) RHPActions.fromJson(jobOutput.substring(index, jobOutput.length()), JobImpl.class);
			oracle.ops.mgmt.trace.Trace.out("Completed add workingcopy for Setup Rac");
			
		} catch (RHPActionException |  InterruptedException | IOException e) {
			// Every failure of the second phase, including a missing job in the output, surfaces
			// to the caller as one RHPActionException.
			oracle.ops.mgmt.trace.Trace.out("add workingcopy failed" +e.getMessage());
			if (e instanceof InterruptedException)
				Thread.currentThread().interrupt();
			throw new RHPActionException(e.getMessage());
		}
		return okResponse(job);
	}

	/**
	 * Same two-phase flow as deployDocker, using the add-node script and config file and the
	 * "addnode" name prefix.
	 */
	@POST
	@Path("addnode")
	@Produces( { MediaType.APPLICATION_JSON })
	@Consumes( { MediaType.APPLICATION_JSON })
	public Response AddNode(AddNodeParams config) throws RHPActionException {
		Job job = null;
		UUID uid = UUID.randomUUID();
		String rhpctlpath = "rhpctl";
		try {

			// Written to /tmp/addnode_config_file, the file copycommand2 copies into the staging
			// folder.
			createAddNodeTemplate(config);
			String[] command = { "mkdir", "/tmp/addnode" + uid };
			LinuxRemoteActions action = new LinuxRemoteActions();
			String output = action.executeCommand(command);
			oracle.ops.mgmt.trace.Trace.out(output);

			String[] copycommand1 = { "cp", m_scriptDir + "/AddNode.sh",
					"/tmp/addnode" + uid };
			output = action.executeCommand(copycommand1);
			oracle.ops.mgmt.trace.Trace.out(output);

			String[] copycommand2 = { "cp", "/tmp/addnode_config_file", "/tmp/addnode" + uid };
			output = action.executeCommand(copycommand2);
			oracle.ops.mgmt.trace.Trace.out(output);

			oracle.ops.mgmt.has.Util util = new oracle.ops.mgmt.has.Util();
			String path = util.getCRSHome();
			rhpctlpath = path + "/bin/rhpctl";
			String[] command1 = { rhpctlpath, "import", "image", "-image", "addnode" + uid.toString(), "-path",
					"/tmp/addnode" + uid, "-imagetype", "DOCKER_IMAGETYPE" };
			oracle.ops.mgmt.trace.Trace.out("Executing import image for add node");
			output = action.executeCommand(command1);
			oracle.ops.mgmt.trace.Trace.out("Completed import image for add node");

		} catch (UtilException | IOException e) {
			oracle.ops.mgmt.trace.Trace.out("Exception thrown " + e.getMessage());
			throw new RHPActionException(e.getMessage());
		}

		try {
			String wcName = uid.toString().split("-")[uid.toString().split("-").length - 1];
            // As in the other handlers, the -useractiondata value matches the base name of the
            // script copied in, here AddNode.sh.
            String[] cmdworkingcopy = { rhpctlpath, "add", "workingcopy", "-workingcopy", "addnode" + wcName,"-path","/docker_volumes/0620/addnode" + wcName,"-root","-node","racnode1.example","-image","addnode" + uid.toString(),"-user","root","-useractiondata","AddNode","-schedule",getScheduleTime(), "-json"};		
            oracle.ops.mgmt.trace.Trace.out("Executing add workingcopy for add node");
			String jobOutput = executeCommand(cmdworkingcopy, "<ROOT_PASSWORD>");
			int index = jobOutput.indexOf("{");
			if (index < 0)
				throw new IOException("No job in the output of " + rhpctlpath + ": " + jobOutput);
			job = (Job) RHPActions.fromJson(jobOutput.substring(index, jobOutput.length()), JobImpl.class);
			// job.getId() can throw JobException, which is why this catch alone lists it; a
			// failure there fails the request even though rhpctl has already exited with 0.
			oracle.ops.mgmt.trace.Trace.out("Completed add workingcopy for add node with id"+ job.getId());
		} catch (RHPActionException |  InterruptedException | IOException | JobException e) {
			oracle.ops.mgmt.trace.Trace.out("add workingcopy failed " +e.getMessage());
			if (e instanceof InterruptedException)
				Thread.currentThread().interrupt();
			throw new RHPActionException(e.getMessage());
		}
		return okResponse(job);
	}

	/**
	 * Same two-phase flow as deployDocker, using the delete-node script and config file and the
	 * "delnode" name prefix.
	 */
	@POST
	@Path("delnode")
	@Produces( { MediaType.APPLICATION_JSON })
	@Consumes( { MediaType.APPLICATION_JSON })
	public Response DelNode(DeleteNodeParams config) throws RHPActionException {
		Job job = null;
		UUID uid = UUID.randomUUID();
		String rhpctlpath = "rhpctl";
		try {

			// Written to /tmp/delnode_config_file, the file copycommand2 copies below.
			createDelNodeTemplate(config);

			String[] command = { "mkdir", "/tmp/delnode" + uid };
			LinuxRemoteActions action = new LinuxRemoteActions();
			String output = action.executeCommand(command);
			oracle.ops.mgmt.trace.Trace.out(output);

			String[] copycommand1 = { "cp", m_scriptDir + "/DelNode.sh",
					"/tmp/delnode" + uid };
			output = action.executeCommand(copycommand1);
			oracle.ops.mgmt.trace.Trace.out(output);

			String[] copycommand2 = { "cp", "/tmp/delnode_config_file", "/tmp/delnode" + uid };
			output = action.executeCommand(copycommand2);
			oracle.ops.mgmt.trace.Trace.out(output);

			oracle.ops.mgmt.has.Util util = new oracle.ops.mgmt.has.Util();
			String path = util.getCRSHome();
			rhpctlpath = path + "/bin/rhpctl";
			String[] command1 = { rhpctlpath, "import", "image", "-image", "delnode" + uid.toString(), "-path",
					"/tmp/delnode" + uid, "-imagetype", "DOCKER_IMAGETYPE" };
			oracle.ops.mgmt.trace.Trace.out("Executing import image for delete node");
			output = action.executeCommand(command1);
			oracle.ops.mgmt.trace.Trace.out("Completed import image for delete node");
			oracle.ops.mgmt.trace.Trace.out(output);

		} catch (UtilException | IOException e) {
			oracle.ops.mgmt.trace.Trace.out("Exception thrown "+e.getMessage());
			throw new RHPActionException(e.getMessage());
		}

		try {
			// The working copy is delnode plus the UUID's last group, while the image keeps the
			// full UUID.
			String wcName = uid.toString().split("-")[uid.toString().split("-").length - 1];
			String[] cmdworkingcopy = { rhpctlpath, "add", "workingcopy", "-workingcopy", "delnode" + wcName, "-path",
					"/docker_volumes/0620/delnode" + wcName, "-root", "-node", "racnode1.example", "-image",
					"delnode" + uid.toString(), "-user", "root", "-useractiondata", "DelNode", "-schedule",
					getScheduleTime(), "-json" };
			oracle.ops.mgmt.trace.Trace.out("Executing add workingcopy for delete node");
			String jobOutput = executeCommand(cmdworkingcopy, "<ROOT_PASSWORD>");
			// Text before the first '{' is skipped, and output with none becomes an IOException.
			int index = jobOutput.indexOf("{");
			if (index < 0)
				throw new IOException("No job in the output of " + rhpctlpath + ": " + jobOutput);
			job = (Job) RHPActions.fromJson(jobOutput.substring(index, jobOutput.length()), JobImpl.class);
			oracle.ops.mgmt.trace.Trace.out("Completed add workingcopy for delete node");
			
		} catch (RHPActionException | InterruptedException | IOException e) {
			// The message passed on keeps only e.getMessage(); the exception's type is lost in the
			// RHPActionException.
			oracle.ops.mgmt.trace.Trace.out("add workingcopy failed" +e.getMessage());
			if (e instanceof InterruptedException)
				Thread.currentThread().interrupt();
			throw new RHPActionException(e.getMessage());
		} 
		return okResponse(job);
	}

	/**
	 * Returns the moment one minute from now as an ISO-8601 UTC string for rhpctl's -schedule
	 * option; a call at 10:15:30 UTC yields a string ending in T10:16:30Z.
	 */
	private String getScheduleTime() {
		Calendar date = Calendar.getInstance();
		long now = date.getTimeInMillis();
		// 1000 * 60 is int arithmetic giving 60000, widened to long when added to now, so it
		// cannot overflow.
		Date scheduledTime = new Date(now + (1000 * 60));

		TimeZone tz = TimeZone.getTimeZone("UTC");
		// Quoted "Z" to indicate UTC, no timezone offset
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		// Without this the formatter would print the JVM's local clock next to the literal Z.
		df.setTimeZone(tz);
		return df.format(scheduledTime);

	}

}
