/*
 * Immutable width and height pair, created only through the of factory since the constructor is
 * private.
 */
package pdf.core;

public class Size {
    public final float width, height;

    private Size(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public static Size of(float w, float h) {
        return new Size(w, h);
    }
}
