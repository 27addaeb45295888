/*
 * Immutable pairing of a point, kept as a long, with a rotation angle.
 */
package app.core;

/** A text frame centred on a point, turned by an angle. */
public class PointTextBox {
    public final long point;
    public final RotationAngle angle;

    public PointTextBox(long point, RotationAngle angle) {
        this.point = point;
        this.angle = angle;
    }
}
