/*
 * Recognises list markers at the start of text and works out the marker that follows. The
 * constructor wraps the regex so that a marker must be followed by a space, a tab or the end of
 * the text. match returns the whole marker and its captured value split into parts. isStartMarker
 * and nextMarker treat a single part according to the values kind.
 */
package app.core;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A list marker pattern; values are decimal (0), roman (1), letters (2) or bullets (3). */
public class ListPattern {
    public boolean enabled = true;
    public int kind;
    public boolean continuable;
    public boolean unordered;
    final Pattern regex;
    final int values;

    ListPattern(String regex, int values, int kind, boolean continuable, boolean unordered) {
        // The lookahead checks for the space, tab or end after the marker without consuming it, so
        // the match value holds only the marker.
        this.regex = Pattern.compile("(?:" + regex + ")(?=[ \t]|$)");
        this.values = values;
        this.kind = kind;
        this.continuable = continuable;
        this.unordered = unordered;
    }

    /** The marker at the start of the text, followed by a space or the end, or null. */
    public MatchResult match(String text) {
        if (!enabled) return null;
        Matcher m = regex.matcher(text);
        if (!m.lookingAt()) return null;
        // Patterns capture the value in group 1 or, in an alternative branch, group 2; whichever
        // is not null is used.
        String value = m.group(1) != null ? m.group(1) : m.group(2);
        MatchResult r = new MatchResult();
        // Decimal values are split on dots, so 1.2.3) gives the parts 1, 2 and 3; other kinds keep
        // a single part. r.value is the whole marker, including its punctuation.
        r.groups = values == 0 ? value.split("\\.") : new String[]{value};
        r.value = m.group();
        return r;
    }

    public boolean isStartMarker(String part) {
        // Bullets always start a list; other kinds start one only at 1, i or a in either case, so
        // b or ii does not.
        return values == 3 || part.equals("1") || part.equalsIgnoreCase(values == 1 ? "i" : "a");
    }

    public String nextMarker(String part) {
        switch (values) {
            case 0: return Integer.toString(Integer.parseInt(part) + 1);
            case 1: {
                // Roman parts go through their integer value and keep the case of their first
                // letter; for example, IV gives V.
                String next = toRoman(fromRoman(part.toLowerCase()) + 1);
                return Character.isUpperCase(part.charAt(0)) ? next.toUpperCase() : next;
            }
            // The next letter by character code; for example, b gives c.
            case 2: return String.valueOf((char) (part.charAt(0) + 1));
            default: return part;
        }
    }

    static int fromRoman(String s) {
        int total = 0;
        for (int i = 0; i < s.length(); i++) {
            int v = romanValue(s.charAt(i));
            // A letter worth less than the letter after it is subtracted: xiv is 10 - 1 + 5 = 14.
            total += i + 1 < s.length() && v < romanValue(s.charAt(i + 1)) ? -v : v;
        }
        return total;
    }

    static int romanValue(char c) {
        // Looks the letter up by its position in ivxlcdm; a letter outside that set throws.
        return new int[]{1, 5, 10, 50, 100, 500, 1000}["ivxlcdm".indexOf(c)];
    }

    static String toRoman(int n) {
        StringBuilder sb = new StringBuilder();
        int[] v = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
        String[] s = {"m", "cm", "d", "cd", "c", "xc", "l", "xl", "x", "ix", "v", "iv", "i"};
        // Greedy over descending values that include the subtractive pairs: 14 gives x then iv,
        // making xiv. Zero or less gives an empty string.
        for (int i = 0; i < v.length; i++) for (; n >= v[i]; n -= v[i]) sb.append(s[i]);
        return sb.toString();
    }
}
