/*
 * Smooths a polyline of packed points into cubic Bézier control points; each point is a long read
 * through PointCodec.
 */
package app.core;

import pdf.core.PointCodec;

public final class CurveFitter {
    /**
     * Cubic Bézier points through the given points (Catmull-Rom tangents): p0, c1, c2, p1, c1, c2, p2 ...
     * An open curve ends at the last point; a closed one returns to the first.
     */
    public static long[] smooth(long[] points, boolean open) {
        int n = points.length, segs = open ? n - 1 : n;
        if (n < 2) return points.clone();
        long[] out = new long[3 * segs + 1];
        for (int i = 0; i < segs; i++) {
            // An open end reuses its own point as the missing neighbour. Open x values 0, 6, 12
            // give segment 0 controls at x 0 + 6/6 = 1 and 6 - 12/6 = 4.
            long p0 = points[i > 0 ? i - 1 : open ? 0 : n - 1], p1 = points[i], p2 = points[(i + 1) % n];
            long p3 = points[i + 2 < n ? i + 2 : open ? n - 1 : (i + 2) % n];
            out[3 * i] = p1;
            out[3 * i + 1] = PointCodec.pack(x(p1) + (x(p2) - x(p0)) / 6, PointCodec.getY(p1) + (PointCodec.getY(p2) - PointCodec.getY(p0)) / 6);
            out[3 * i + 2] = PointCodec.pack(x(p2) - (x(p3) - x(p1)) / 6, PointCodec.getY(p2) - (PointCodec.getY(p3) - PointCodec.getY(p1)) / 6);
        }
        out[3 * segs] = points[open ? n - 1 : 0];
        return out;
    }

    /**
     * x sits in the low 32 bits as float bits.
     */
    private static float x(long p) {
        return Float.intBitsToFloat((int) p);
    }
}
