/*
 * Describes a polyline by packed points held in its own PointList.
 */
package pdf.core;

/** Straight lines through its points. */
public final class LinePath extends PathNode {
    public final PointList points = new PointList();

    public LinePath(long[] pts, boolean flag) {
        // The points are copied one by one, so the caller's array may change afterwards without
        // effect.
        for (long p : pts) points.add(p);
    }

    @Override
    public long startPoint() {
        return points.get(0);
    }

    @Override
    public long endPoint() {
        // Returns the last stored point, at position count - 1.
        return points.get(points.count - 1);
    }

    @Override
    public PathNode reversed() {
        return new LinePath(java.util.Arrays.copyOf(points.items, points.count), false);
    }
}
