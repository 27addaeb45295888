package app.core;

import java.util.HashMap;

/** Run (character) formatting keyed by int; fetch falls back to the character style, then RunDefaults. */
public class RunAttributes {
    public final StyleCollection styles;
    private final HashMap<Integer, Object> values = new HashMap<>();

    public RunAttributes(StyleCollection styles) {
        this.styles = styles;
    }

    public Object getDirect(int key) {
        return values.get(key);
    }

    public void set(int key, Object value) {
        values.put(key, value);
    }

    public void remove(int key) {
        values.remove(key);
    }

    public Object fetch(int key) {
        return AttributeHelper.getValue(this, key);
    }
}
