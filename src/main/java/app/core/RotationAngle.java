/*
 * An immutable rotation in degrees.
 */
package app.core;

public class RotationAngle {
    public final double degrees;

    public RotationAngle(double degrees) {
        this.degrees = degrees;
    }

    /**
     * Same as the constructor; the value is stored without normalising, so 370 stays 370.
     */
    public static RotationAngle fromDegrees(double degrees) {
        return new RotationAngle(degrees);
    }
}
