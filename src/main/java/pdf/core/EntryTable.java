/*
 * Stores values in a list and maps each int key to its list position through an IntHashMap, so a
 * repeated key keeps a single position.
 */
package pdf.core;

import java.util.ArrayList;

/** Values keyed by int, iterated in insertion order. */
public class EntryTable {
    private final IntHashMap map;
    private final ArrayList<Object> items = new ArrayList<>();

    public EntryTable(int capacity) {
        map = new IntHashMap(capacity);
    }

    public int size() {
        return items.size();
    }

    public Iterable entries() {
        return () -> {
            EntryIterator it = map.entryIterator();
            // Each iteration takes its own snapshot of the values, and the map iterator turns each
            // stored position into its value.
            it.items = items.toArray();
            return new ResultIterator(it);
        };
    }

    /** An existing key keeps its place; its value is replaced only when overwrite is set. */
    public void put(boolean overwrite, Object value, int key) {
        int slot = map.get(key);
        if (IntHashMap.isNoValue(slot)) {
            map.put(key, items.size());
            items.add(value);
        } else if (overwrite) {
            items.set(slot, value);
        }
    }
}
