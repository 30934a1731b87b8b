/*
 * Turns a Jackson UnrecognizedPropertyException, thrown when a request body names a property the
 * bound class does not accept, into a bad-request response that names that property and the
 * accepted ones. For RHPActionParams subtypes, the accepted names come from the setters of the
 * class's first interface, minus any method that UserInfoParams also exposes. For any other class,
 * Jackson's known-property list is used.
 */
package oracle.gridhome.restapi.handler;

import com.fasterxml.jackson.databind.exc.UnrecognizedPropertyException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

import oracle.cluster.impl.gridhome.apis.actions.RHPActionParams;
import oracle.cluster.impl.gridhome.apis.actions.UserInfoParams;
import oracle.ops.mgmt.trace.Trace;

@Provider
public class UnrecognizedPropertyExceptionHandler extends RestExceptionCommon implements ExceptionMapper<UnrecognizedPropertyException>
{
    public UnrecognizedPropertyExceptionHandler()
    {
        // Every instance is built with the bad-request status.
        super(Response.Status.BAD_REQUEST);
    }

    @Override
    public Response toResponse(UnrecognizedPropertyException upe)
    {
        Trace.out("UnrecognizedPropertyException found");
        Trace.out("Stacktrace : %s", Trace.getStackTrace(upe));

        // Find where the error occured
        m_errorPath = upe.getPropertyName() ;
        // This is the default list, in the collection's toString form such as [name, version]. It
        // is kept unless setter names replace it below.
        String validFieldNames = upe.getKnownPropertyIds().toString();
        Class<?>[] unsupportedParamsRESTAPIInterfaces = { UserInfoParams.class } ;
        List<String> unMethodNames = new ArrayList<>() ;
      // populate un supported methods from these interfaces
        for(Class<?> unsupportedInterface : unsupportedParamsRESTAPIInterfaces)
        {
          Trace.out("Populating unsupported methods from interface : %s", unsupportedInterface.getName()) ;
          // getMethods includes public inherited methods, so setters that UserInfoParams inherits
          // from its own supertypes are excluded too.
          for(Method m :  Arrays.asList(unsupportedInterface.getMethods()))
          {
            unMethodNames.add(m.getName());
          }
        }
      // build list of fields from the setters of the referring class's interface
        Class<?> rClass = upe.getReferringClass() ;
        Trace.out("class is : %s", rClass.getName()) ;
        if(RHPActionParams.class.isAssignableFrom(rClass)) // if referring class is an RHPActionParams child add the method
        {
          // Only the interfaces the class declares directly are returned, and only the first of
          // them is read below.
          Class<?>[] interfaces = rClass.getInterfaces() ;
          if(interfaces.length > 0)
          {
            StringJoiner foundFieldNames = new StringJoiner(", ") ;
            Method[] pMethods = interfaces[0].getMethods();
            Trace.out("interface is : %s", interfaces[0].getName()) ;
            for(Method m : pMethods)
            {
              String methodName = m.getName();
              if(methodName != null && methodName.startsWith("set"))
              {
                if(!unMethodNames.contains(methodName)) // exclude methods from unsupported interfaces list
                {
                  methodName = methodName.substring(3); // remove set
                  // Strips the set prefix and lowercases the next letter, so setImageName becomes
                  // imageName.
                  methodName = Character.toLowerCase(methodName.charAt(0))+methodName.substring(1);
                  foundFieldNames.add(methodName) ;
                }
                else
                {
                  Trace.out("method unsupported not included in message : %s", methodName) ;
                }
              }
            }
            // An empty joiner has length 0, so when no setter survives the filter, Jackson's list
            // is kept.
            if(foundFieldNames.length() > 1) // prevent empty list
              validFieldNames = "["+foundFieldNames.toString()+"]" ;
          }
        }
        // The unrecognized property name and then the valid-name list are the arguments for
        // message 2160 from the inherited bundle.
        String msg =  m_msgBndl.getMessage("2160",true, new Object[] {m_errorPath, validFieldNames});
        return process(msg);
    }

}
