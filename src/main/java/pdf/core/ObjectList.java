/*
 * An ArrayList of objects that can also be built as a copy of any raw collection.
 */
package pdf.core;

import java.util.ArrayList;
import java.util.Collection;

public class ObjectList extends ArrayList<Object> {
    public ObjectList() {
    }

    public ObjectList(Collection items) {
        super(items);
    }
}
