/*
 * Fixed style, sides and width plus a settable distance and colour; BorderWriter reads it through
 * BorderLine.
 */
package app.core;

/** A border line: style, sides, width and distance from the text. */
public class Border implements BorderLine {
    public final int style, sides;
    public final Length width;
    public double distance;
    /** ARGB; alpha 0 is automatic. */
    public int color;

    public Border(int style, int sides, Length width) {
        this.style = style;
        this.sides = sides;
        this.width = width;
    }

    public double getDistance() {
        return distance;
    }

    public boolean isVisible() {
        // A null or zero width means no line, so BorderWriter writes style none.
        return width != null && width.value > 0;
    }

    public double getLineWidth() {
        return width == null ? 0 : width.value;
    }

    public int getColor() {
        return color;
    }
}
