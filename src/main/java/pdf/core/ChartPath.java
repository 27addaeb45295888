/*
 * Builds stroked vector paths for the render tree.
 */
package pdf.core;

import app.core.Stroke;

/** A stroked vector path. */
public class ChartPath extends Element {
    public PathOutline outline = new PathOutline();
    public Stroke stroke;

    /**
     * Makes one straight segment between two packed points and leaves the stroke unset.
     */
    public static ChartPath line(long from, long to) {
        ChartPath p = new ChartPath();
        PathSegment s = new PathSegment(1);
        s.setPoints(new PointList(new long[] {from, to}, false));
        p.outline.segments.add(s);
        return p;
    }
}
