/*
 * A serializable ArrayList that Jackson writes as a JSON array, keeping the order in which items
 * were added.
 */
package oracle.gridhome.restapi.entity;

import java.util.ArrayList;

/**
 * Resources as a response body: a JSON list of what was added, in order.
 */
public class CollectionResource extends ArrayList<Object> {
    private static final long serialVersionUID = 1L;
}
