/*
 * Configures the JAX-RS application served under the rest path, letting Jersey scan this package
 * and its subpackages for resources and providers.
 */
package oracle.gridhome.restapi;

import javax.ws.rs.ApplicationPath;

import org.glassfish.jersey.server.ResourceConfig;

/**
 * The start: registers the resources, the filter and the mappers of this package as written.
 */
@ApplicationPath("rest")
public class RestApplication extends ResourceConfig {
    public RestApplication() {
        packages("oracle.gridhome.restapi");
    }
}
