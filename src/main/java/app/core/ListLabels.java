/*
 * Turns a counter's state into a label by expanding the pattern of the counter's current level;
 * number writes each count in its level's style.
 */
package app.core;

/** Builds list labels from a counter. */
public final class ListLabels {
    public static String format(ListCounter c, int flags, Object font, Object culture) {
        String p = c.list.patterns[c.level];
        StringBuilder sb = new StringBuilder();
        // A null pattern gives an empty label.
        for (int i = 0; p != null && i < p.length(); i++) {
            char ch = p.charAt(i);
            // Only % followed by a digit from 1 to 9 is a placeholder; any other % is copied as it
            // is.
            if (ch == '%' && i + 1 < p.length() && p.charAt(i + 1) >= '1' && p.charAt(i + 1) <= '9') {
                // Digit k picks level k-1 with that level's count and style. For example, pattern
                // %1.%2. with counts 2 and 3 (decimal) gives 2.3.
                int lvl = p.charAt(++i) - '1';
                sb.append(number(c.counts[lvl], c.list.styles[lvl]));
            } else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    static String number(int n, int style) {
        switch (style) {
            case 1:
            case 2: {
                String s = "";
                // Bijective base 26: 1 gives a, 26 gives z, 27 gives aa and 28 gives ab; zero or a
                // negative count gives an empty string.
                for (int k = n; k > 0; k = (k - 1) / 26) s = (char) ('a' + (k - 1) % 26) + s;
                return style == 2 ? s.toUpperCase() : s;
            }
            case 3:
                return ListPattern.toRoman(n);
            case 4:
                return ListPattern.toRoman(n).toUpperCase();
            default:
                return Integer.toString(n);
        }
    }
}
