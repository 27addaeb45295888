/*
 * Holds settings by int key in a map; subclasses supply getInstance.
 */
package app.core;

import java.util.HashMap;

/** Settings by key. */
public abstract class Settings {
    public final HashMap<Integer, Object> values = new HashMap<>();

    /**
     * A later value for the same key replaces the earlier one.
     */
    public void set(int key, Object value) {
        values.put(key, value);
    }

    public abstract Settings getInstance();
}
