package geom;

import pdf.core.Geometry;
import pdf.core.PathRenderer;

public final class Vec2 {
    /** Adds the point at x and at p's y to the renderer's bounds (an arc extreme). */
    public static void emit(long p, float x, PathRenderer r, float lw) {
        r.addPoint(lw, Geometry.pack(x, Geometry.yOf(p)));
    }
}
