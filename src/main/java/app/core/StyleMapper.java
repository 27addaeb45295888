/*
 * Converts paragraph and font settings into margin flags and CSS values.
 */
package app.core;

public final class StyleMapper {
    /** Flag 1: the paragraph mirrors its indents (1095). */
    public static int getMarginFlags(Element paragraph) {
        // Boolean.TRUE.equals makes a missing or non-Boolean value count as false, giving 0.
        return Boolean.TRUE.equals(paragraph.getProperty(1095, 1)) ? 1 : 0;
    }

    /** Text flow 0 to 5 as a CSS writing mode. */
    public static String getWritingMode(int flow) {
        // Flow 3 gives "bt-lr"; a value outside 0 to 5, such as 6 or -1, gives "lr-tb".
        String[] modes = {"lr-tb", "tb-rl", "lr-tb", "bt-lr", "tb-lr", "tb-rl"};
        return flow >= 0 && flow < modes.length ? modes[flow] : "lr-tb";
    }

    /** Font alignment 0 top, 1 center, 3 bottom; others the baseline. */
    public static CssValue getVerticalAlign(int alignment) {
        // Alignment 2, or any value other than 0, 1 and 3, maps to "baseline".
        return new CssValue(alignment == 0 ? "top" : alignment == 1 ? "middle" : alignment == 3 ? "bottom" : "baseline");
    }
}
