/*
 * An immutable numeric category value, readable by field or getter.
 */
package app.core;

public class CategoryValue {
    public final double value;

    public CategoryValue(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }
}
