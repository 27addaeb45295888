/*
 * A CSS declaration with an important flag.
 */
package app.core;

public class SimpleProperty extends CssProperty {
    public final boolean important;

    /**
     * Takes the value before the name, unlike the other constructor.
     */
    public SimpleProperty(CssValue value, String name, boolean important) {
        super(name, value);
        this.important = important;
    }

    /**
     * Not important.
     */
    public SimpleProperty(String name, CssValue value) {
        this(value, name, false);
    }
}
