package pdf.core;

public final class Geometry {
    public static long pack(float x, float y) {
        return PointCodec.pack(x, y);
    }

    public static float yOf(long p) {
        return PointCodec.getY(p);
    }

    public static float highFloat(long p) {
        return PointCodec.getY(p);
    }
}
