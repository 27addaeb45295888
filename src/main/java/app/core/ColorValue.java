/*
 * Turns an ARGB int into CSS colour text.
 */
package app.core;

/** A colour from ARGB: #rrggbb, or transparent when alpha is 0; AUTO is the automatic colour. */
public class ColorValue extends CssValue {
    public static final ColorValue AUTO = new ColorValue(0);

    public ColorValue(int argb) {
        // Any non-zero alpha is dropped: 0x80336699 gives #336699, 0x00336699 gives transparent,
        // and so does AUTO.
        super(argb >>> 24 == 0 ? "transparent" : String.format("#%06x", argb & 0xFFFFFF));
    }
}
