package app.core;

import pdf.core.Destination;

/**
 * Unpacks packed date words and turns a filled shading into a CSS background colour.
 */
public final class StyleUtils {
    /** A packed date: minute in bits 0-5, hour 6-10, day 11-15, month 16-19, years since 1900 from bit 20. */
    public static Destination decode(int packed) {
        // Year is 1900 plus the 9-bit field at bit 20, so it goes up to 1900 + 511; month is 4
        // bits, day and hour 5 bits, minute 6.
        return new Destination(1900 + (packed >>> 20 & 0x1FF), packed >>> 16 & 0xF, packed >>> 11 & 0x1F,
                packed >>> 6 & 0x1F, packed & 0x3F);
    }

    /** A shading with a fill becomes the background colour. */
    public static void writeShading(ComplexProperty shading, CssDeclarations css) {
        // Written only when the top byte of fill is non-zero: 0xFFFF0000 adds a background,
        // 0x00FF0000 adds nothing.
        if (shading != null && shading.fill >>> 24 != 0) css.add(new SimpleProperty("background-color", new ColorValue(shading.fill)));
    }
}
