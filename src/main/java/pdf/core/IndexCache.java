/*
 * Maps strings to int indexes over a HashMap and reports absent strings as -1.
 */
package pdf.core;

import java.util.HashMap;

/** String to index lookup; a missing string gives -1. */
public class IndexCache {
    private final HashMap<String, Integer> map;

    public IndexCache(int capacity, int loadFactor) {
        map = new HashMap<>(capacity);
    }

    public int indexOf(String key) {
        Integer index = map.get(key);
        return index == null ? -1 : index;
    }

    public static boolean isMissing(int index) {
        return index < 0;
    }

    public void put(int index, String key, boolean overwrite) {
        // Without overwrite the first index stored for a key stays, so put(3, "a", false) after
        // put(1, "a", false) keeps 1.
        if (overwrite || !map.containsKey(key)) map.put(key, index);
    }
}
