/*
 * Keeps keys and values in two parallel lists ordered by key, inserting each pair at the place
 * binary search finds.
 */
package pdf.core;

import java.util.ArrayList;
import java.util.Collections;

/** Values kept in the order of their int keys; a key may occur once. */
public class SortedList {
    public int count;
    private final ArrayList<Integer> keys = new ArrayList<>();
    private final ArrayList<Object> values = new ArrayList<>();

    public void add(int key, Object value) {
        int i = Collections.binarySearch(keys, key);
        if (i >= 0) throw new IllegalArgumentException("An entry with the same key already exists.");
        // A miss returns -(insertion point) - 1, so ~i is the insertion point: keys [2, 5] and key
        // 3 give i = -2 and ~i = 1.
        keys.add(~i, key);
        values.add(~i, value);
        count++;
    }

    public Object getValueAt(int index, Object unused) {
        // index counts positions in key order, not key values.
        return values.get(index);
    }
}
