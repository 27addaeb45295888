/*
 * Reads signed little-endian integers from a byte array at a given offset.
 */
package pdf.core;

/** Little-endian readers over a byte array. */
public final class ByteUtil {
    public static short readInt16(int offset, byte[] data) {
        // Bytes 0x34, 0x12 give 0x1234; only the low byte is masked, because the high byte's sign
        // becomes the sign of the result.
        return (short) (data[offset] & 0xFF | data[offset + 1] << 8);
    }

    public static int readInt32(int offset, byte[] data) {
        return data[offset] & 0xFF | (data[offset + 1] & 0xFF) << 8 | (data[offset + 2] & 0xFF) << 16 | data[offset + 3] << 24;
    }
}
