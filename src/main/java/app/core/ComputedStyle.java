/*
 * A style's final declarations, with a count and a text form; EMPTY is one shared, empty instance.
 */
package app.core;

/** A fixed set of declarations; as text "name: value; ...". */
public class ComputedStyle {
    public static final ComputedStyle EMPTY = new ComputedStyle(new PropertyList());
    public final PropertyList properties;

    ComputedStyle(PropertyList properties) {
        this.properties = properties;
    }

    public int getCount() {
        return properties.map.size();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Declarations keep the map's iteration order; e.g. two give "a: x; b: y", none gives the
        // empty string.
        for (CssProperty p : properties.map.values()) sb.append(sb.length() > 0 ? "; " : "").append(p.getName()).append(": ").append(p.value);
        return sb.toString();
    }
}
