package pdf.core;

/** String concatenation helpers. */
public final class Strings {
    public static String concat(String a, String b) {
        return a + b;
    }

    /** prefix + value: the number comes first. */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    public static final char[] WHITESPACE = {' ', '\t', '\n', '\r', '\u000b', '\f', '\u00a0', '\u3000'};

    /** Strips the given characters from both ends. */
    public static String trim(String s, char[] chars) {
        String set = new String(chars);
        int a = 0, b = s.length();
        while (a < b && set.indexOf(s.charAt(a)) >= 0) a++;
        while (b > a && set.indexOf(s.charAt(b - 1)) >= 0) b--;
        return s.substring(a, b);
    }

    public static String format(String format, Object... args) {
        return StringUtil.format(format, args);
    }
}
