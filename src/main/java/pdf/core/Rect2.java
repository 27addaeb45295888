/*
 * A mutable rectangle with two origin pairs; getRight and getBottom use left and top, never x and
 * y.
 */
package pdf.core;

/** A rectangle; renderers use x/y as its origin, layout state uses left/top. */
public class Rect2 {
    public float x, y, width, height;
    public float left, top;

    public boolean isEmpty() {
        // A zero or negative width or height counts as empty.
        return width <= 0 || height <= 0;
    }

    public float getRight() {
        return left + width;
    }

    public float getBottom() {
        return top + height;
    }
}
