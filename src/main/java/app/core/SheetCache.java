/*
 * Holds the document-wide latent-style defaults and the per-identifier entries that override them.
 * reset restores everything; clear drops only the entries.
 */
package app.core;

import java.util.HashMap;

/** Latent-style defaults and the entries that differ from them, by style identifier. */
public class SheetCache {
    public boolean defaultLocked, defaultQuickFormat, defaultSemiHidden, defaultUnhideWhenUsed;
    /**
     * Starts at 99; reset sets it back.
     */
    public int defaultPriority = 99;
    public final Entries entries = new Entries();

    /** Back to the built-in defaults (nothing set, priority 99) with no entries. */
    public void reset() {
        // Clears all four defaults in one chained assignment.
        defaultLocked = defaultQuickFormat = defaultSemiHidden = defaultUnhideWhenUsed = false;
        defaultPriority = 99;
        entries.clear();
    }

    /**
     * Unlike reset, keeps the four flags and the priority.
     */
    public void clear() {
        entries.clear();
    }

    public static class Entries extends HashMap<Integer, Object> {
        /**
         * HashMap.getOrDefault returns missing only for an absent key; a key mapped to null
         * returns null.
         */
        public Object get(int key, Object missing) {
            return getOrDefault(key, missing);
        }
    }
}
