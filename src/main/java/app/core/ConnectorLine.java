/*
 * A line between two packed points with its length and direction; ArcInfo builds arcs on it.
 */
package app.core;

import pdf.core.PointCodec;

/** A straight line between two packed points (millimetres). */
public class ConnectorLine {
    /**
     * x is the float in the low 32 bits; y comes from PointCodec.getY.
     */
    public long start;
    public long end;
    public float length;

    public ConnectorLine(long start, long end) {
        this.start = start;
        this.end = end;
        // Computed once, from the points given here.
        length = (float) Math.hypot(dx(), dy());
    }

    private float dx() {
        return Float.intBitsToFloat((int) end) - Float.intBitsToFloat((int) start);
    }

    private float dy() {
        return PointCodec.getY(end) - PointCodec.getY(start);
    }

    /**
     * Radians in (-pi, pi]; (0,0) to (1,1) gives pi/4.
     */
    public double getAngle() {
        return Math.atan2(dy(), dx());
    }
}
