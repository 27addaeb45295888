/*
 * Holds a theme's colours by index.
 */
package app.core;

/** The ARGB colours of a theme, by theme colour index. */
public class ThemeColors {
    public final int[] colors;

    /**
     * The varargs array is stored as passed, so a caller passing an array shares it.
     */
    public ThemeColors(int... colors) {
        this.colors = colors;
    }
}
