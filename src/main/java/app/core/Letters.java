/*
 * The lowercase roman numeral letters, in ascending order of value.
 */
package app.core;

public final class Letters {
    public static final char[] ROMAN_DIGITS = "ivxlcdm".toCharArray();
}
