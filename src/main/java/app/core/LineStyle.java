/*
 * An immutable line style built in one of two forms; each constructor sets the field of the other
 * form to null.
 */
package app.core;

/** A line style with options, or with a colour source and a colour change. */
public class LineStyle {
    public final int style;
    public final LineOptions options;
    /**
     * A boxed Double, so a null value marks the options form.
     */
    public final Double color;

    public LineStyle(int style, LineOptions options) {
        this.style = style;
        this.options = options;
        this.color = null;
    }

    public LineStyle(int style, Double color) {
        this.style = style;
        this.options = null;
        this.color = color;
    }
}
