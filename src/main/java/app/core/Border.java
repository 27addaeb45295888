package app.core;

/** A border line: style, sides, width and distance from the text. */
public class Border {
    public final int style, sides;
    public final Length width;
    public double distance;

    public Border(int style, int sides, Length width) {
        this.style = style;
        this.sides = sides;
        this.width = width;
    }

    public double getDistance() {
        return distance;
    }

    public boolean isVisible() {
        return width != null && width.value > 0;
    }
}
