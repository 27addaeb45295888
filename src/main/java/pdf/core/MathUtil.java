/*
 * Rounds doubles to the nearest integer with ties to the even neighbour: 2.5 gives 2.0 and 3.5
 * gives 4.0.
 */
package pdf.core;

public final class MathUtil {
    /** Rounds half to even, as the format's writer does. */
    public static double round(double value) {
        return Math.rint(value);
    }
}
