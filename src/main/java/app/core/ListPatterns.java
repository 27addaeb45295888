/*
 * A shared, mutable table of marker patterns; because it is static, switching a pattern off
 * changes the result for every caller.
 */
package app.core;

/** The list marker patterns in the order they are tried; the first, roman numerals, is switched by an option. */
public class ListPatterns {
    public static char lastLetter;
    /**
     * Order matters. The roman patterns come before the letter patterns, so i. reads as roman
     * while that pattern is on and as a letter otherwise. A decimal with dots can leave out the
     * trailing punctuation, as in 1.2.
     */
    public static ListPattern[] patterns = {
            new ListPattern("([ivxlcdm]{1,6}|[IVXLCDM]{1,6})[.)]", 1, 1, false, false),
            new ListPattern("\\(([ivxlcdm]{1,6}|[IVXLCDM]{1,6})\\)", 1, 2, false, false),
            new ListPattern("(\\d{1,3}(?:\\.\\d{1,3})*)[.)]|(\\d{1,3}(?:\\.\\d{1,3})+)", 0, 0, true, false),
            new ListPattern("\\((\\d{1,3})\\)", 0, 0, false, false),
            new ListPattern("([a-z])[.)]", 2, 0, false, false),
            new ListPattern("([A-Z])[.)]", 2, 0, false, false),
            new ListPattern("\\(([a-zA-Z])\\)", 2, 0, false, false),
            new ListPattern("([*\\-\u2022\u00b7])", 3, 0, false, true)};
}
