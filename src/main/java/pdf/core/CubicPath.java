/*
 * Describes a cubic Bezier segment by four packed points, with two names for each control point.
 */
package pdf.core;

/** A cubic Bezier curve; firstControl/control1 and secondControl/control2 hold the same points. */
public final class CubicPath extends PathNode {
    public final long start, firstControl, control1, secondControl, control2, end;

    /**
     * p must hold at least four points, in the order start, first control, second control, end.
     */
    public CubicPath(long[] p) {
        start = p[0];
        firstControl = control1 = p[1];
        secondControl = control2 = p[2];
        end = p[3];
    }

    @Override
    public long startPoint() {
        return start;
    }

    @Override
    public long endPoint() {
        return end;
    }

    @Override
    public PathNode reversed() {
        return new CubicPath(new long[] {start, control1, control2, end});
    }
}
