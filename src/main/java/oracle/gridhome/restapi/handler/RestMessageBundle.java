/*
 * Looks up message patterns by id in a resource bundle loaded once per instance for the default
 * locale, and fills their placeholders with MessageFormat.
 */
package oracle.gridhome.restapi.handler;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * The REST messages, by id, from RestMessages.properties beside this class.
 */
public class RestMessageBundle {
    private final ResourceBundle m_bundle = ResourceBundle.getBundle("oracle.gridhome.restapi.handler.RestMessages");

    /**
     * Formats message id with args. With withId the message starts with its id, as "2160: ...".
     */
    public String getMessage(String id, boolean withId, Object[] args) {
        // An unknown id makes getString throw MissingResourceException. The args fill the
        // placeholders {0}, {1} and onward, in order.
        String msg = MessageFormat.format(m_bundle.getString(id), args);
        return withId ? id + ": " + msg : msg;
    }
}
