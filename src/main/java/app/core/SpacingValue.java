/*
 * An immutable line spacing in twips.
 */
package app.core;

/** A line spacing in twips. */
public class SpacingValue extends LineSpacing {
    private final int twips;

    public SpacingValue(int twips) {
        this.twips = twips;
    }

    public int getTwips() {
        return twips;
    }
}
