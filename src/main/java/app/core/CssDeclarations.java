/*
 * Builds a CSS declaration list: typed setters wrap values into SimpleProperty objects and pass
 * them to the StyleBuilder, get reads one back by name, and iterator walks them.
 */
package app.core;

import java.util.Iterator;

/** A declaration list being built. */
public class CssDeclarations {
    public final StyleBuilder builder = new StyleBuilder();

    public void setLength(String name, double value, int unit) {
        add(new SimpleProperty(name, new LengthValue(value, unit)));
    }

    public void setString(String name, String value) {
        add(new SimpleProperty(name, new CssValue(value)));
    }

    /**
     * Takes the value before the name, unlike setLength; setNumber writes unit 2 and setPercent
     * unit 3.
     */
    public void setNumber(double value, String name) {
        setLength(name, value, 2);
    }

    public void setPercent(double value, String name) {
        setLength(name, value, 3);
    }

    public void add(CssProperty property) {
        builder.set(property);
    }

    public CssValue get(String name) {
        CssProperty property = builder.properties.get(name);
        // null when no declaration of that name was added.
        return property == null ? null : property.value;
    }

    public Iterator iterator() {
        return builder.properties.iterator();
    }
}
