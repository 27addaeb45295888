/*
 * A closed outline held as packed points, with a factory for the box around two bounds.
 */
package pdf.core;

/** A closed outline through its points. */
public final class Polyline {
    public long[] points = new long[0];

    public void setPath(Polyline path) {
        // Shares the other polyline's array rather than copying it, so a change to one shows in
        // the other.
        points = path.points;
    }

    /** The rectangle around both boxes, counter-clockwise from the lower left. */
    public static Polyline of(Bounds a, Bounds b) {
        // Union of the two boxes: (0, 0, 10, 10) and (5, 5, 10, 10) give corners (0, 0) and (15,
        // 15).
        float x0 = Math.min(a.x, b.x), y0 = Math.min(a.y, b.y);
        float x1 = Math.max(a.x + a.width, b.x + b.width), y1 = Math.max(a.y + a.height, b.y + b.height);
        Polyline p = new Polyline();
        p.points = new long[] {PointCodec.pack(x0, y0), PointCodec.pack(x1, y0), PointCodec.pack(x1, y1), PointCodec.pack(x0, y1)};
        return p;
    }
}
