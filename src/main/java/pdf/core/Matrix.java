/*
 * Holds an affine transform that starts as identity, adds translations and maps packed points in
 * place.
 */
package pdf.core;

/** A 2-D affine matrix [a b c d e f]: x' = a x + c y + e, y' = b x + d y + f. */
public class Matrix {
    public float a = 1, b, c, d = 1, e, f;

    public void translate(float dx, float dy) {
        // The offset is mapped through a to d before being added, so the translation acts before
        // the existing transform: with a = 2, translate(1, 0) moves e by 2.
        e += a * dx + c * dy;
        f += b * dx + d * dy;
    }

    public void transformPoints(long[] points, int count) {
        for (int i = 0; i < count; i++) {
            // The low 32 bits are x's float bits, the layout PointCodec packs.
            float x = Float.intBitsToFloat((int) points[i]), y = PointCodec.getY(points[i]);
            points[i] = PointCodec.pack(a * x + c * y + e, b * x + d * y + f);
        }
    }
}
