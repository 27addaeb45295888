/*
 * Computes, from a ConnectorLine and a radius, the centre of one of the two circles through the
 * line's end points and the start and end angles of the arc between them, kept in public fields.
 */
package app.core;

import pdf.core.PointCodec;

/** One of the two circles of a radius through a line's end points, and the arc between them. */
public class ArcInfo {
    public long center;
    public float diameter;
    public double startAngle;
    public double endAngle;
    public boolean clockwise;

    public ArcInfo(ConnectorLine line, float radius, boolean firstCentre, boolean downArc) {
        float x0 = Float.intBitsToFloat((int) line.start), y0 = PointCodec.getY(line.start);
        float x1 = Float.intBitsToFloat((int) line.end), y1 = PointCodec.getY(line.end);
        // h is the centre's distance from the midpoint divided by the line length, so the
        // perpendicular (-dy, dx), whose length is d, scaled by h lands on the centre; a radius
        // under half the line gives h 0, the midpoint. Example: (0,0) to (2,0), radius 2: h =
        // sqrt(3)/2, centre (1, sqrt 3).
        double d = line.length, h = Math.sqrt(Math.max(0, (double) radius * radius - d * d / 4)) / d;
        if (!firstCentre) h = -h;
        double cx = (x0 + x1) / 2.0 - (y1 - y0) * h, cy = (y0 + y1) / 2.0 + (x1 - x0) * h;
        center = PointCodec.pack((float) cx, (float) cy);
        diameter = 2 * radius;
        // Radians in (-pi, pi], measured at the centre.
        startAngle = Math.atan2(y0 - cy, x0 - cx);
        endAngle = Math.atan2(y1 - cy, x1 - cx);
        clockwise = downArc;
    }
}
