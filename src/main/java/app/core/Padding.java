/*
 * Describes padding on the given sides either by a style or by a length; each public constructor
 * leaves the other one null.
 */
package app.core;

/** Cell padding on the given sides, sized by a style or a length. */
public class Padding {
    public final int sides;
    public final Style style;
    public final Length size;

    public Padding(int sides, Style style) {
        this(sides, style, null);
    }

    public Padding(int sides, Length size) {
        this(sides, null, size);
    }

    private Padding(int sides, Style style, Length size) {
        this.sides = sides;
        this.style = style;
        this.size = size;
    }
}
