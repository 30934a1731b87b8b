/*
 * Stand-in for the provisioning server's image query parameters (stubs/, see README.md). The query
 * matches on image name and type; the other criteria are taken and not applied.
 */
package oracle.cluster.impl.gridhome.apis.actions.image;

public class QueryImageParamsImpl extends ImageParamsImpl {
    public void setServer(String server) {
    }

    public void setImageVersion(String imageVersion) {
    }

    public void setPlatformName(String platformName) {
    }

    public void setClient(String client) {
    }

    public void setLocal(boolean local) {
    }

    public void setDbtemplate(boolean dbtemplate) {
    }

    public void setDrift(boolean drift) {
    }
}
