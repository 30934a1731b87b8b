/*
 * Stand-in for the cluster utility that locates the CRS home (stubs/, see README.md). The home is
 * the system property gridhome.crs.home, by default stubs/crs, which holds the stand-in rhpctl.
 */
package oracle.ops.mgmt.has;

public class Util {
    public String getCRSHome() throws UtilException {
        return System.getProperty("gridhome.crs.home", "stubs/crs");
    }
}
