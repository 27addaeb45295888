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
}
