/* Stand-in for the provisioning server's factory (stubs/, see README.md): only the server. */
package oracle.cluster.gridhome;

import oracle.cluster.common.SoftwareModuleException;

public class GridHomeFactory {
    public static GridHomeFactory getInstance() {
        return new GridHomeFactory();
    }

    public GridHomeServer getGridHomeServer() throws SoftwareModuleException {
        return new GridHomeServer();
    }
}
