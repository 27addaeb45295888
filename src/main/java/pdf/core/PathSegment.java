/*
 * Holds one subpath's kind, closed flag and packed points; points stays null until setPoints is
 * called.
 */
package pdf.core;

/** A subpath of packed points: type 0 cubic Béziers (p0, c1, c2, p1 ...), 1 a polyline. */
public class PathSegment {
    public final int type;
    public boolean closed;
    public PointList points;

    public PathSegment(int type) {
        this.type = type;
    }

    public void setPoints(PointList points) {
        this.points = points;
    }
}
