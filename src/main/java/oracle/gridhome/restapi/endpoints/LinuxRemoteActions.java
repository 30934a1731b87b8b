/*
 * Starts a local process with its standard error merged into standard output, collects all of its
 * output before waiting for it to exit, and returns that output as UTF-8 text. A nonzero exit or
 * an interrupt while waiting both come back as an IOException.
 */
package oracle.gridhome.restapi.endpoints;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.nio.charset.StandardCharsets;

/**
 * Runs commands on this machine for DockerEndpoint.
 */
class LinuxRemoteActions {

    /**
     * Runs the command, waits for it and returns what it printed, standard error included. A
     * command that exits nonzero throws IOException carrying that output.
     */
    public String executeCommand(String[] command) throws IOException {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Closing stdin at once gives the child end-of-file, so a command that reads input cannot
        // hang waiting for it.
        p.getOutputStream().close();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try (InputStream in = p.getInputStream()) {
            byte[] buffer = new byte[4096];
            // The pipe is drained before waitFor, because a child that fills the pipe buffer would
            // block and never exit.
            for (int n; (n = in.read(buffer)) != -1; ) {
                output.write(buffer, 0, n);
            }
        }
        int exitCode;
        try {
            exitCode = p.waitFor();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it after catching the
            // IOException.
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("Interrupted while waiting for " + command[0]);
        }
        String text = new String(output.toByteArray(), StandardCharsets.UTF_8);
        if (exitCode != 0) {
            throw new IOException(command[0] + " exited with " + exitCode + ": " + text);
        }
        return text;
    }
}
