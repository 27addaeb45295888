package geometry;

import pdf.core.PointCodec;

public final class Vec2 {
    /** The point at x newX and at p's y moved by dy. */
    public static long shifted(float dy, float newX, long p) {
        return PointCodec.pack(newX, PointCodec.getY(p) + dy);
    }
}
