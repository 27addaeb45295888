/*
 * Gathers CSS declarations by name and copies them into a new ComputedStyle on build.
 */
package app.core;

/** Collects declarations; a later one replaces an earlier one of the same name. */
public class StyleBuilder {
    public final PropertyList properties = new PropertyList();

    public ComputedStyle build() {
        // Copies the map into a fresh list, so later set calls don't change a built style; the
        // property objects are shared.
        ComputedStyle style = new ComputedStyle(new PropertyList());
        style.properties.map.putAll(properties.map);
        return style;
    }

    public void set(CssProperty property) {
        // Keyed by property name, so a second declaration of the same name replaces the first.
        properties.map.put(property.getName(), property);
    }

    public void put(CssProperty property) {
        set(property);
    }

    /** Sets the property unless it is null. */
    public void include(CssProperty property) {
        // Lets callers pass lookups that may be missing without checking.
        if (property != null) set(property);
    }

    public void merge(StyleBuilder other) {
        // The other builder's declarations win on equal names.
        properties.map.putAll(other.properties.map);
    }
}
