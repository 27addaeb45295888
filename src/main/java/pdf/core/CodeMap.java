/*
 * Maps int keys to int codes through an IntHashMap, which callers may also read directly through
 * lookup.
 */
package pdf.core;

public final class CodeMap {
    public final IntHashMap table = new IntHashMap();

    public void put(int key, int value) {
        table.put(key, value);
    }

    /** The code for key, or Integer.MIN_VALUE when it has none. */
    public static int lookup(IntHashMap table, int key) {
        return table.get(key);
    }
}
