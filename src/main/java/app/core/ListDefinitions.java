/*
 * A list of ListDefinition objects with a lookup by id.
 */
package app.core;

import java.util.ArrayList;

/** A document's lists. */
public final class ListDefinitions extends ArrayList<ListDefinition> {
    public ListDefinition getList(int id) {
        // A linear scan: the first match wins, and null is returned when no list has the id.
        for (ListDefinition d : this) if (d.id == id) return d;
        return null;
    }
}
