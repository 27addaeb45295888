/*
 * Forwards packing and y extraction to PointCodec, so both share one bit layout, and wraps a put
 * on a raw HashMap.
 */
package pdf.core;

import java.util.HashMap;

/** A float pair packed in a long (see PointCodec), and a map insert. */
public final class PackedValues {
    public static long pack(float x, float y) {
        return PointCodec.pack(x, y);
    }

    public static float getY(long p) {
        return PointCodec.getY(p);
    }

    public static void put(HashMap map, String key, Object value) {
        map.put(key, value);
    }
}
