/*
 * An immutable size value.
 */
package app.core;

public final class SizeValue {
    public final double value;

    public SizeValue(double value) {
        this.value = value;
    }
}
