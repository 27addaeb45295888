/*
 * Wraps an untyped list, sized up front, whose items are read back as DataRecord.
 */
package app.core;

import java.util.ArrayList;

public final class RecordList {
    public final ArrayList items;

    public RecordList(int capacity) {
        items = new ArrayList(capacity);
    }

    /**
     * Throws ClassCastException if the item is not a DataRecord.
     */
    public DataRecord get(int i) {
        return (DataRecord) items.get(i);
    }
}
