/*
 * A shape frame in EMU with an optional rotation.
 */
package app.core;

/** A shape frame in EMU. */
public class ShapeBounds {
    public double left;
    public double top;
    public double width;
    public double height;
    public RotationAngle rotation;
}
