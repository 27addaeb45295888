/*
 * Appends two strings to a builder and returns the builder's whole text.
 */
package pdf.core;

public final class StringBuilders {
    public static String concat(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
