/*
 * Packs, unpacks and moves points stored as longs through PointCodec, and adds angle and tolerance
 * helpers.
 */
package pdf.core;

public final class Geometry {
    public static long pack(float x, float y) {
        return PointCodec.pack(x, y);
    }

    public static float yOf(long p) {
        return PointCodec.getY(p);
    }

    public static float highFloat(long p) {
        return PointCodec.getY(p);
    }

    public static boolean nearlyEquals(double a, double b, double eps) {
        // The bound is inclusive, so a difference of exactly eps counts as equal.
        return Math.abs(a - b) <= eps;
    }

    /** The angle in [0, 2 pi). */
    public static double normalizeAngle(double radians) {
        double a = radians % (2 * Math.PI);
        // Java's remainder keeps the sign of the dividend, so -π/2 is brought up to 3π/2 here.
        return a < 0 ? a + 2 * Math.PI : a;
    }

    /** The point at distance from 'from' toward 'to'. */
    public static long pointAlong(long from, long to, float distance) {
        // x is read straight from the low 32 bits as float bits, and y through PointCodec.
        float x0 = Float.intBitsToFloat((int) from), y0 = PointCodec.getY(from);
        float dx = Float.intBitsToFloat((int) to) - x0, dy = PointCodec.getY(to) - y0;
        float len = (float) Math.hypot(dx, dy);
        // From (0,0) toward (3,4) at distance 2.5 gives (1.5, 2); a negative or longer distance
        // extrapolates, and coincident points return from.
        return len == 0 ? from : PointCodec.pack(x0 + dx * distance / len, y0 + dy * distance / len);
    }
}
