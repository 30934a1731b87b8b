/* Stand-in for the provisioning server's trace facility (stubs/, see README.md): writes to stderr. */
package oracle.ops.mgmt.trace;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Trace {
    public static void out(Object message) {
        System.err.println(message);
    }

    public static void out(String format, Object... args) {
        System.err.println(String.format(format, args));
    }

    public static String getStackTrace(Throwable throwable) {
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        return trace.toString();
    }
}
