/*
 * Maps guide names to formula strings in insertion order; set replaces any earlier formula stored
 * under the same name.
 */
package app.core;

import java.util.LinkedHashMap;

/** Named guide formulas ("adj1" = "val 5400000"), in insertion order. */
public class GuideList extends LinkedHashMap<String, String> {
    public void set(String name, String formula, boolean adjust) {
        put(name, formula);
    }
}
