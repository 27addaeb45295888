/*
 * Quotes strings for output with backslash escapes.
 */
package app.core;

public final class Escaper {
    /** Double-quoted, with quotes and backslashes escaped. */
    public static String quote(String s) {
        // Backslashes are escaped first, so those added for quotes aren't doubled.
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
