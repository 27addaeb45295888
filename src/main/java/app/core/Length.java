/*
 * An immutable wrapper around a double length value.
 */
package app.core;

public class Length {
    public final double value;

    public Length(double value) {
        this.value = value;
    }
}
