package app.core;

/** A colour from ARGB: #rrggbb, or transparent when alpha is 0. */
public class ColorValue extends CssValue {
    public ColorValue(int argb) {
        super(argb >>> 24 == 0 ? "transparent" : String.format("#%06x", argb & 0xFFFFFF));
    }
}
