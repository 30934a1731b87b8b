/*
 * Authenticates and authorizes each REST call before it reaches its resource method, aborting with
 * 401 or 403 when a check fails. The checks run in a fixed order. Two named methods pass
 * untouched, an insecure request carrying a UserInfoParams argument is refused, PermitAll skips
 * everything else and DenyAll refuses. Otherwise the Basic Authorization header is decoded and the
 * password is compared with the decrypted one stored for the user's client ID. If the method has
 * RolesAllowed, one of the user's repository roles must be listed there.
 */
package oracle.gridhome.restapi.security;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.annotation.security.DenyAll;
import javax.annotation.security.PermitAll;
import javax.annotation.security.RolesAllowed;
import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.container.ResourceInfo;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.Provider;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.credentials.CredDomain;
import oracle.cluster.credentials.Credentials;
import oracle.cluster.credentials.CredentialsException;
import oracle.cluster.credentials.CredentialsFactory;
import oracle.cluster.credentials.CredentialsSet;
import oracle.cluster.credentials.CredentialsType;
import oracle.cluster.credentials.UserPassCredentials;
import oracle.cluster.gridhome.GridHomeFactory;
import oracle.cluster.gridhome.GridHomeServer;
import oracle.cluster.impl.gridhome.apis.actions.UserInfoParams;
import oracle.cluster.util.CryptoUtil;
import oracle.cluster.util.CryptoUtilException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.impl.operation.BaseOperationImpl;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.GHSPersistence;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.PersistenceException;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.RepositoryFactory;
import oracle.gridhome.repository.RepositoryFactoryException;
import oracle.gridhome.repository.Role;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.trace.Trace;

import org.glassfish.jersey.internal.util.Base64;

@Provider
public class AuthenticationFilter implements ContainerRequestFilter
{
    @Context
    private ResourceInfo resourceInfo;

    private static final String AUTHORIZATION_PROPERTY = "Authorization";
    private static final String AUTHENTICATION_SCHEME = "Basic";
    /**
     * Both responses are built once and shared by all rejected requests: DENIED (401) is for
     * missing or wrong credentials, FORBIDDEN (403) for refused access.
     */
    private static final Response ACCESS_DENIED = Response.status(Response.Status.UNAUTHORIZED).build();
    private static final Response ACCESS_FORBIDDEN = Response.status(Response.Status.FORBIDDEN).build();

    @Override
    public void filter(ContainerRequestContext requestContext)
    {
        Method method = resourceInfo.getResourceMethod();
        Trace.out("Method name : %s ", method.getName());

        // These two methods bypass every check below, including the secure-channel test.
        if (method.getName().equals("registerRestUser") || method.getName().equals("authorizeRestUser"))
            return;

        if (!requestContext.getSecurityContext().isSecure()){
                Trace.out("Request is NOT secure");
            // Any parameter whose type is UserInfoParams or a subtype makes an insecure request
            // forbidden; methods without such a parameter continue.
            for( Class<?> cType : method.getParameterTypes()) {
                if (UserInfoParams.class.isAssignableFrom(cType)) {
                    Trace.out("The request is not accepted unless is secure");
                    requestContext.abortWith(ACCESS_FORBIDDEN);
                    return;
                }
            }
        }

        //Access allowed for all
        if (!method.isAnnotationPresent(PermitAll.class))
        {
            //Access denied for all
            if (method.isAnnotationPresent(DenyAll.class))
            {
                // This is reached only without PermitAll, so PermitAll outranks both DenyAll and
                // RolesAllowed. DenyAll refuses even a caller with valid credentials.
                requestContext.abortWith(ACCESS_FORBIDDEN);
                return;
            }

            //Get request headers
            final MultivaluedMap<String, String> headers = requestContext.getHeaders();

            //Fetch authorization header
            final List<String> authorization = headers.get(AUTHORIZATION_PROPERTY);

            //If no authorization information present; block access
            if (authorization == null || authorization.isEmpty())
            {
                // Only the first Authorization value is used below, with its leading Basic prefix
                // removed before Base64 decoding.
                requestContext.abortWith(ACCESS_DENIED);
                return;
            }

            //Get encoded username and password
            final String encodedUserPassword = authorization.get(0).replaceFirst(AUTHENTICATION_SCHEME + " ", "");

            //Decode username and password
            String usernameAndPassword = new String(Base64.decode(encodedUserPassword.getBytes()));

            //Split username and password at the first ':'; without one there are no credentials
            final int separator = usernameAndPassword.indexOf(':');
            // Decoded text without a colon has no user/password pair, so it is refused before any
            // lookup.
            if (separator < 0)
            {
                requestContext.abortWith(ACCESS_DENIED);
                return;
            }
            // Splitting at the first colon keeps later colons in the password: alice:pa:ss gives
            // user alice and password pa:ss.
            final String username = usernameAndPassword.substring(0, separator);
            final String password = usernameAndPassword.substring(separator + 1);

            //Verifying Username and password
            Trace.out("Checking Authentication for user : " + username);

            // A wrong password, an unknown user and any caught lookup failure all return false, so
            // they all get the same 401.
            if (!isUserAllowed(username, password))
            {
                requestContext.abortWith(ACCESS_DENIED);
                return;
            }

            //Verify user access
            if (method.isAnnotationPresent(RolesAllowed.class))
            {
                RolesAllowed rolesAnnotation = method.getAnnotation(RolesAllowed.class);
                // Role names go into a set for exact, case-sensitive membership tests. Without
                // RolesAllowed, an authenticated user is admitted.
                Set<String> rolesSet = new HashSet<String>(Arrays.asList(rolesAnnotation.value()));

                //Is user valid?
                if (!isUserAllowed(username, rolesSet))
                {
                    // A user who is authenticated but lacks a listed role gets 403, not 401.
                    requestContext.abortWith(ACCESS_FORBIDDEN);
                    return;
                }
            }
        }
    }
    /**
     * Builds the client ID from the lowercased user name and the cluster name, then opens the
     * credential domain under GRIDHOME/cred/rest/ for that ID. It scans the domain's user/password
     * credentials for one whose stored name equals the client ID, ignoring case. That credential's
     * password, decrypted with the grid home server's key, must equal the supplied one exactly; no
     * match or a caught exception returns false.
     */
    private boolean isUserAllowed(final String username, final String password)
    {
        try
        {
            ClusterUtil clusterUtil = new ClusterUtil();
            String clusterName = clusterUtil.getClusterName();
            // Lowercasing maps ALICE and alice to the same client ID and credential domain.
            String clientID = BaseOperationImpl.getClientID(username.toLowerCase(), clusterName);
            //First fetch the credential repository
            CredentialsFactory credFact = CredentialsFactory.getInstance();
            CredDomain restDomain = credFact.getDomainByPath("GRIDHOME/cred/rest/" + clientID);

            CredentialsSet credSet = restDomain.getCredentialsSet(CredentialsType.USERPASS);
            for (Credentials cred : credSet.getAllCredentials()) {
                UserPassCredentials userPass = (UserPassCredentials) cred;

                try {
                    // Credentials with other names are skipped, so the scan continues until one
                    // matches the client ID.
                    if (userPass.getUsername().equalsIgnoreCase(clientID)) {
                    CryptoUtil cu = new CryptoUtil();
                    GridHomeServer ghs = GridHomeFactory.getInstance().getGridHomeServer();
                    if (!cu.getDecryptedPassword(ghs.getEncryptKey(), userPass.getPassword()).equals(password)) {
                        Trace.out("Checking Authentication user and password does not match");
                        return false;
                    }
                    return true;
                }
                } catch (NotExistsException e) {
                    // A NotExistsException here is only traced, and the loop moves on to the next
                    // credential instead of ending the check.
                    Trace.out("Checking Authentication and the credential doesnot exists");
                }
            }
        }
        catch (CredentialsException | NotExistsException |
               CryptoUtilException | ClusterUtilException | SoftwareModuleException e)
        {
            // Failures are only traced; the method falls through to false, so the caller answers
            // 401.
            Trace.out("Exception is " + e.getClass().getName());
            Trace.out("Exception message : " + e.getMessage());
        }

        return false;
    }

    /**
     * Derives the same client ID as the password check, opens the repository of the REST
     * persistence unit and fetches the OS user stored under that ID. It returns true as soon as
     * one of that user's role names is in the allowed set; otherwise, or on any caught failure, it
     * returns false and the caller answers 403.
     */
    private boolean isUserAllowed(final String username, final Set<String> rolesSet)
    {
        try
        {
            ClusterUtil clusterUtil = new ClusterUtil();
            String clusterName = clusterUtil.getClusterName();
            String clientID = BaseOperationImpl.getClientID(username.toLowerCase(), clusterName);

            //Fetch roles of this user from repository
            Trace.out("Checking required roles");

            Trace.out("Trying to get persistence properties");
            Properties props = GHSPersistence.getPersistenceProperties();

            Trace.out("Getting persistence name");
            String puName = GHSPersistence.getRestPersistenceName() ;

            Trace.out("persistence name=" + puName);

            Trace.out("Trying to get Repository");
            Repository repository = RepositoryFactory.getInstance(puName, props).getRepository();

            OSUserFactory ofact = OSUserFactory.getInstance(repository);

            Trace.out("Fetching user = " + clientID);
            OSUser user = ofact.fetchUser(clientID);

            Iterator<?> iterator = user.getRoles().iterator();
            while (iterator.hasNext())
            {
                // Each element is cast to Role, and its name is matched exactly against the
                // annotation values.
                Role role = (Role) iterator.next();
                if (rolesSet.contains(role.getRoleName())) {
                    Trace.out("Checking Authentication roles match");
                    return true;
                }
            }
        }catch(OSUserException | PersistenceException | RepositoryFactoryException | EntityNotExistsException |
               RepositoryException | ClusterUtilException e)
        {
            // As in the password check, errors are only traced, and the request then ends with
            // 403.
            Trace.out("Exception is " + e.getClass().getName());
            Trace.out("Exception message : " + e.getMessage());
        }

        return false;
    }
}
