/*
 * Holds a shared colour constant for horizontal rules, its alpha byte FF meaning fully opaque.
 */
package pdf.core;

public class PathSink {
    /** The colour of a horizontal rule (ARGB). */
    public static final int HR_COLOR = 0xFFA0A0A0;
}
