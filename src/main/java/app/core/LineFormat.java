/*
 * The default line is 0.75 points wide, opaque black, with no theme colour and no dash.
 */
package app.core;

/** A line's width in points, its ARGB colour or theme colour index (>= 0 wins), and dash pattern. */
public class LineFormat {
    public float width = 0.75F;
    public int color = 0xFF000000;
    public int themeColor = -1;
    public float[] dash;
}
