/*
 * Groups stateless numeric helpers for tolerance comparisons, parity tests and sizing hash tables.
 */
package pdf.core;

import java.util.Arrays;

public class NumUtil {
    public static boolean arraysEqual(byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }

    public static boolean isNearZero(float v) {
        // Floats use a 1e-6 tolerance, while isZero uses 1e-9 for doubles.
        return Math.abs(v) < 1e-6f;
    }

    public static float minOf(float a, float b, float c, float d) {
        return Math.min(Math.min(a, b), Math.min(c, d));
    }

    public static float maxOf(float a, float b, float c, float d) {
        return Math.max(Math.max(a, b), Math.max(c, d));
    }

    /** The smallest odd prime >= min (3 for 0), a hash table size. */
    public static int capacityFor(int min) {
        // Starts at the first odd number not below max(min, 3) and tries odd divisors up to the
        // square root: min 8 gives 9, which 3 divides, then 11, which is prime.
        for (int p = Math.max(min, 3) | 1; ; p += 2) {
            int d = 3;
            while (d * d <= p && p % d != 0) d += 2;
            if (d * d > p) return p;
        }
    }

    public static boolean isOdd(int value) {
        return (value & 1) != 0;
    }

    public static boolean isZero(double value) {
        return Math.abs(value) < 1e-9;
    }
}
