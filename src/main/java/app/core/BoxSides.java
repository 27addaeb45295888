/*
 * Collects four side values and writes them as CSS lengths named prefix-top and so on; adjust
 * swaps left and right first for mirrored or right-to-left layout.
 */
package app.core;

/** The four sides of a box in points; writeTo writes the sides marked has* as prefix-side lengths. */
public class BoxSides {
    private final String prefix;
    public double left, right, top, bottom;
    /**
     * The setters do not set these flags; a side is written only once its has flag is set.
     */
    public boolean hasTop, hasRight, hasBottom, hasLeft;

    BoxSides(String prefix) {
        this.prefix = prefix;
    }

    public void setLeft(double v) {
        left = v;
    }

    public void setRight(double v) {
        right = v;
    }

    public void setTop(double v) {
        top = v;
    }

    public void setBottom(double v) {
        bottom = v;
    }

    /** Flag 1 (mirror indents) and right-to-left each swap left and right; both together cancel. */
    public BoxSides adjust(int flags, boolean bidi) {
        // Example: mirror flag and bidi both set: true ^ true is false, so no swap.
        if ((flags & 1) != 0 ^ bidi) {
            double l = left;
            left = right;
            right = l;
        }
        // Returns itself so writeTo can follow in one chain.
        return this;
    }

    public void writeTo(CssDeclarations css) {
        if (hasTop) css.setLength(prefix + "-top", top, 4);
        if (hasRight) css.setLength(prefix + "-right", right, 4);
        if (hasBottom) css.setLength(prefix + "-bottom", bottom, 4);
        if (hasLeft) css.setLength(prefix + "-left", left, 4);
    }
}
