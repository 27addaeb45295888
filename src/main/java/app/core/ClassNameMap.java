/*
 * nameFor never returns null: an id absent from names also yields the empty string.
 */
package app.core;

import java.util.HashMap;

/** CSS class names by style identifier; an unnamed style has "". */
public class ClassNameMap {
    public final HashMap<Integer, String> names = new HashMap<>();

    public String nameFor(int styleId) {
        return names.getOrDefault(styleId, "");
    }
}
