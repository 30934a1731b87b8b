/* Stand-in for the provisioning server's actions factory (stubs/, see README.md). */
package oracle.cluster.impl.gridhome.apis.actions;

import oracle.cluster.impl.gridhome.apis.actions.image.ImageActionsImpl;

public class RHPActionsFactoryImpl {
    public ImageActionsImpl createImageActions(String user) {
        return new ImageActionsImpl(user);
    }
}
