/*
 * Compares floats with a fixed tolerance of 1e-4, so atLeast(0.99995f, 1f) holds.
 */
package pdf.core;

/** Comparisons that allow for float rounding. */
public final class FloatMath {
    static final float EPS = 1e-4f;

    public static boolean atLeast(float a, float b) {
        return a >= b - EPS;
    }

    public static boolean atMost(float a, float b) {
        return a <= b + EPS;
    }
}
