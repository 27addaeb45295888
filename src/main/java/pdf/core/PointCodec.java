/*
 * Packs two floats into one long, so points fit in long arrays and compare without objects; it
 * also holds a few map and equality helpers.
 */
package pdf.core;

import java.util.HashMap;
import java.util.Map;

/** A point packed in a long: x float bits in the low 32 bits, y float bits in the high 32. */
public final class PointCodec {
    public static long pack(float x, float y) {
        // Raw bits keep NaN payloads as they are, and masking x keeps its sign bit out of the high
        // half.
        return (long) Float.floatToRawIntBits(y) << 32 | Float.floatToRawIntBits(x) & 0xFFFFFFFFL;
    }

    public static float getY(long p) {
        // The arithmetic shift and the int cast together keep exactly the high 32 bits.
        return Float.intBitsToFloat((int) (p >> 32));
    }

    public static boolean samePoint(long a, long b) {
        // Compares floats rather than bits, so 0.0 and -0.0 match and NaN never matches itself.
        return Float.intBitsToFloat((int) a) == Float.intBitsToFloat((int) b) && getY(a) == getY(b);
    }

    public static void putEntry(HashMap map, String key, String value) {
        map.put(key, value);
    }

    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static void put(Map map, Object key, Object value) {
        map.put(key, value);
    }
}
