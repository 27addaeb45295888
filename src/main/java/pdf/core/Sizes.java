/*
 * Reads the height from a size packed into a long's high 32 bits.
 */
package pdf.core;

public final class Sizes {
    /** The height of a width/height pair packed like a point. */
    public static float heightOf(long size) {
        return PointCodec.getY(size);
    }
}
