/*
 * A static helper that checks a format's outline level and corrects it in place.
 */
package app.core;

public final class FormatUtil {
    /** Drops an outline level outside 0 to 9, so the default (body text) applies. */
    public static void normalize(ContentStream format) {
        Object level = format.getDirect(1510);
        // Only a direct Integer value is checked, so -1 or 10 is removed while 0 and 9 stay.
        if (level instanceof Integer && ((Integer) level < 0 || (Integer) level > 9)) format.remove(1510);
    }
}
