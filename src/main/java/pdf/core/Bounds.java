/*
 * Computes a font's glyph box with FontBox and stores it as an origin plus a width and height
 * inherited from Rect2, with y growing upwards. TrueType fonts are measured glyph by glyph, other
 * FontBox fonts report their declared box, and anything else gives a zero box. The value field
 * lets the same type carry a single running number instead of a box.
 */
package pdf.core;

import java.io.IOException;
import org.apache.fontbox.FontBoxFont;
import org.apache.fontbox.ttf.GlyphData;
import org.apache.fontbox.ttf.TrueTypeFont;
import org.apache.fontbox.util.BoundingBox;

/** A box in font units, y upwards. */
public final class Bounds extends Rect2 {
    /** A running value (a largest or smallest size) when used as a holder. */
    public double value;

    public Bounds() {
    }

    /**
     * Stores the corner x0,y0 and turns the far corner into a size, so (10, -200, 510, 800) gives
     * width 500 and height 1000.
     */
    public Bounds(float x0, float y0, float x1, float y1) {
        x = x0;
        y = y0;
        width = x1 - x0;
        height = y1 - y0;
    }

    /**
     * The box of a parsed font's glyphs: for TrueType the union of the glyph boxes in glyf, for
     * other fonts the FontBBox they declare; empty for no font.
     */
    public static Bounds of(Object font) {
        try {
            if (font instanceof TrueTypeFont) {
                TrueTypeFont t = (TrueTypeFont) font;
                // The extremes start inverted so that the first glyph with contours sets all four
                // of them.
                float x0 = Float.MAX_VALUE, y0 = x0, x1 = -x0, y1 = -x0;
                for (int i = 0; i < t.getNumberOfGlyphs(); i++) {
                    GlyphData g = t.getGlyph().getGlyph(i);
                    // A glyph with no contours, such as a blank one, has no outline that could
                    // widen the box.
                    if (g == null || g.getNumberOfContours() == 0) continue;
                    x0 = Math.min(x0, g.getXMinimum());
                    y0 = Math.min(y0, g.getYMinimum());
                    x1 = Math.max(x1, g.getXMaximum());
                    y1 = Math.max(y1, g.getYMaximum());
                }
                // If no glyph had contours, x0 is still above x1, so a zero box is returned.
                return x0 > x1 ? new Bounds(0, 0, 0, 0) : new Bounds(x0, y0, x1, y1);
            }
            if (font instanceof FontBoxFont) {
                BoundingBox b = ((FontBoxFont) font).getFontBBox();
                return new Bounds(b.getLowerLeftX(), b.getLowerLeftY(), b.getUpperRightX(), b.getUpperRightY());
            }
            return new Bounds(0, 0, 0, 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
