/*
 * Gathers small static helpers: flag tests, Chinese numeral text, weekday names in the default
 * locale, and string checks.
 */
package pdf.core;

import java.text.DateFormatSymbols;

/** Date-format flags, Chinese numerals, localized names and string tests. */
public final class Formatting {
    /**
     * Holds the numerals for zero through nine, indexed by digit value.
     */
    private static final String DIGITS = "\u3007\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d";

    /** Enum.HasFlag: every bit of flag is set. */
    public static boolean hasFlag(int options, int flag) {
        // A zero flag always passes; with options 6, flag 4 passes and flag 5 fails.
        return (options & flag) == flag;
    }

    /** n in Chinese numerals: 0..99 with 十 (十二, 二十一), larger numbers digit by digit. */
    public static String toText(int n) {
        if (n < 0) return "-" + toText(-n);
        if (n < 10) return String.valueOf(DIGITS.charAt(n));
        if (n < 100) {
            // Below 20 there is no leading tens numeral, so 12 starts with ten while 35 starts
            // with three; multiples of ten drop the ones numeral.
            return (n < 20 ? "" : toText(n / 10)) + '\u5341' + (n % 10 == 0 ? "" : toText(n % 10));
        }
        StringBuilder sb = new StringBuilder();
        // Each decimal digit maps to its own numeral, so 105 gives three characters.
        for (char c : Integer.toString(n).toCharArray()) sb.append(DIGITS.charAt(c - '0'));
        return sb.toString();
    }

    /** Names of the current locale; table 4 = weekday names, index 0 = Sunday. */
    public static String lookupName(int table, int index) {
        if (table != 4) throw new IllegalArgumentException("table");
        // The weekday array from DateFormatSymbols starts at 1 with Sunday, hence the shift by
        // one.
        return DateFormatSymbols.getInstance().getWeekdays()[index + 1];
    }

    public static boolean isNotEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
