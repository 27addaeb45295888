/*
 * Abstract hook returning a long position from floats and a point.
 */
package app.core;

public abstract class PositionCalc {
    public abstract long computePosition(float first, float second, float y, long point);
}
