/*
 * Collects argument checks and array helpers that throw standard exceptions or delegate to
 * System.arraycopy.
 */
package pdf.core;

public final class Checks {
    public static void arrayCopy(int[] src, int sp, int[] dst, int dp, int n) {
        System.arraycopy(src, sp, dst, dp, n);
    }

    public static void checkNonNegative(int value, String name) {
        // Zero passes, and the message names the argument, as in "count must not be negative".
        if (value < 0) throw new IllegalArgumentException(name + " must not be negative");
    }

    /**
     * Only the first length entries are searched, the first match wins, and -1 means there is
     * none.
     */
    public static int indexOf(int value, int length, int[] arr) {
        for (int i = 0; i < length; i++) if (arr[i] == value) return i;
        return -1;
    }

    public static void requireNonNull(Object value, String name) {
        // The exception message is the argument name alone.
        if (value == null) throw new NullPointerException(name);
    }

    public static void copy(Object[] src, int sp, Object[] dst, int dp, int n) {
        System.arraycopy(src, sp, dst, dp, n);
    }
}
