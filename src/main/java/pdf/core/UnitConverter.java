package pdf.core;

/** Unit conversions: lengths in millimetres to EMU, points to twips and half-points. */
public final class UnitConverter {
    public static double toDegrees(double radians) {
        return radians * 180.0 / Math.PI;
    }

    public static double toEmu(double mm) {
        return mm * 36000.0;
    }

    public static double toEmu(float mm) {
        return mm * 36000.0;
    }

    public static int toTwips(double points) {
        return (int) Math.round(points * 20.0);
    }

    public static int toHalfPoints(double points) {
        return (int) Math.round(points * 2.0);
    }
}
