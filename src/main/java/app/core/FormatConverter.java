/*
 * Converts a line format into a stroke.
 */
package app.core;

public final class FormatConverter {
    /** A stroke for the line format, its theme colour resolved against colors; flags unused here. */
    public static Stroke toStroke(LineFormat line, Object unused, ThemeColors colors, int flags) {
        Stroke s = new Stroke();
        s.width = line.width;
        s.dash = line.dash;
        // A negative or out-of-range theme index, or no palette, keeps the direct colour; index 2
        // takes colors[2].
        s.color = line.themeColor >= 0 && colors != null && line.themeColor < colors.colors.length
                ? colors.colors[line.themeColor] : line.color;
        return s;
    }
}
