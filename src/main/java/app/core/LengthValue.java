/*
 * Formats a number and a unit code as CSS text.
 */
package app.core;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** A number with a unit: 0 px, 1 em, 2 none, 3 %, 4 pt; at most two decimals. */
public class LengthValue extends CssValue {
    private static final String[] UNITS = {"px", "em", "", "%", "pt"};

    public LengthValue(double value, int unit) {
        // Rounds half-even to two places, drops trailing zeros and appends the unit. For example,
        // 12.345 with unit 0 gives 12.34px, 1.50 with unit 3 gives 1.5%, and 100 stays 100 rather
        // than 1E+2.
        super(BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_EVEN).stripTrailingZeros().toPlainString() + UNITS[unit]);
    }
}
