/*
 * Static point helpers that work on points packed into longs. shifted repacks a point with a new x
 * and its y moved by dy, and emit repacks a point with a new x and hands it, with the half width,
 * to a PathRenderer.
 */
package geometry;

import pdf.core.Geometry;
import pdf.core.PathRenderer;
import pdf.core.PointCodec;

public final class Vec2 {
    /** The point at x newX and at p's y moved by dy. */
    public static long shifted(float dy, float newX, long p) {
        return PointCodec.pack(newX, PointCodec.getY(p) + dy);
    }

    /** Adds the point at x and at p's y to the renderer's bounds (an arc extreme). */
    public static void emit(long p, float x, PathRenderer renderer, float halfWidth) {
        // halfWidth is passed through unchanged; this method does no widening of its own.
        renderer.addPoint(halfWidth, Geometry.pack(x, Geometry.yOf(p)));
    }
}
