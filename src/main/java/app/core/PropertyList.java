/*
 * Maps declaration names to CssProperty objects; the LinkedHashMap keeps first-insertion order
 * even when a name is set again.
 */
package app.core;

import java.util.LinkedHashMap;
import pdf.core.Cursor;

/** Declarations by name in the order first set. */
public class PropertyList {
    final LinkedHashMap<String, CssProperty> map = new LinkedHashMap<>();

    public CssProperty get(String name) {
        return map.get(name);
    }

    public Cursor iterator() {
        return new Cursor(map.values().iterator());
    }
}
