/*
 * Holds a CSS property's initial value; only code in the package can create one.
 */
package app.core;

/** A CSS property's initial value. */
public class PropertyDefinition {
    private final CssValue initial;

    PropertyDefinition(String initial) {
        this.initial = new CssValue(initial);
    }

    public CssValue getInitialValue() {
        return initial;
    }
}
