/*
 * Formats floats and doubles as plain decimal text for PDF and PostScript output.
 */
package pdf.core;

import java.math.BigDecimal;

public final class NumberFormatter {
    /** A PostScript/PDF number: no exponent, no trailing zeros, '.' whatever the locale. */
    public static String format(float v) {
        // Going through Float.toString keeps the float's shortest digits, so 0.1f prints 0.1
        // rather than its double expansion, and 1.0E10 prints 10000000000.
        return new BigDecimal(Float.toString(v)).stripTrailingZeros().toPlainString();
    }

    /** Shortest decimal text of v, '.' whatever the locale, no exponent. */
    public static String format(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }
}
