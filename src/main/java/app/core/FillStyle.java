/*
 * Immutable fill description; color is boxed, so it can be null.
 */
package app.core;

/** A fill: pattern, colour source (0 or Colors.THEME) and colour change. */
public class FillStyle {
    public final int pattern, source;
    public final Double color;

    public FillStyle(int pattern, int source, Double color) {
        this.pattern = pattern;
        this.source = source;
        this.color = color;
    }
}
