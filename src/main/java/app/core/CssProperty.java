/*
 * One CSS declaration; the name is fixed at creation, while the public value field can be swapped
 * in place.
 */
package app.core;

/** A declaration: name and value. */
public class CssProperty {
    private final String name;
    public CssValue value;

    CssProperty(String name, CssValue value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }
}
