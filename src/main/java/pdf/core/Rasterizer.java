/*
 * Holds the current drawing state and collects every point drawn into output; textTarget returns a
 * callback that places text points relative to origin.
 */
package pdf.core;

/** Drawing state: the current point, the stroke, and output, which takes every point drawn. */
public final class Rasterizer {
    public long origin;
    public StrokeStyle stroke;
    public final PointList output = new PointList();

    public StrokeStyle getStrokeStyle() {
        return stroke;
    }

    /** Where text corners go: scaled by scale (x and y packed like a point), moved to origin. */
    public PointTarget textTarget(int quality, long scale, float width, float height, long size) {
        // Each point becomes origin + point * scale on each axis: origin (10, 20), scale (2, 3)
        // and point (1, 1) give (12, 23).
        return (pts, n) -> {
            for (int i = 0; i < n; i++) {
                output.add(PointCodec.pack(Float.intBitsToFloat((int) origin) + Float.intBitsToFloat((int) pts[i]) * Float.intBitsToFloat((int) scale),
                        PointCodec.getY(origin) + PointCodec.getY(pts[i]) * PointCodec.getY(scale)));
            }
        };
    }
}
