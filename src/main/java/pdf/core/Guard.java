/*
 * Validates arguments by throwing standard exceptions whose message is the argument's name.
 */
package pdf.core;

/** Argument checks. */
public final class Guard {
    public static void checkNotNull(Object value, String name) {
        if (value == null) throw new NullPointerException(name);
    }

    public static void checkString(String value, String name) {
        checkNotNull(value, name);
        // The null check runs before the emptiness check, so a null gives NullPointerException.
        if (value.isEmpty()) throw new IllegalArgumentException(name);
    }

    /** value must lie in a..b (b excluded unless inclusive). */
    public static void checkRange(double value, double a, double b, boolean inclusive, String name) {
        // The negated test also rejects NaN, since every comparison with it is false; 1.0 against
        // 0..1 passes only when inclusive.
        if (!(value >= a && (inclusive ? value <= b : value < b))) throw new IllegalArgumentException(name);
    }

    public static boolean same(Object a, Object b) {
        // Compares by reference identity, not by equals.
        return a == b;
    }

    public static int indexOf(char c, char[] chars, int count) {
        for (int i = 0; i < count; i++) if (chars[i] == c) return i;
        return -1;
    }
}
