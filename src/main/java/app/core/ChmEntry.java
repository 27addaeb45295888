/*
 * Location of one file in a CHM container, and the reader for the container's variable-length
 * integers.
 */
package app.core;

import pdf.core.BinaryReader;

/** A CHM directory entry: section (0 plain, 1 LZX), offset and length. */
public class ChmEntry {
    public boolean compressed;
    public long offset;
    public long length;

    /** CHM ENCINT: 7 bits a byte, most significant first, high bit set while more follow. */
    public static long readEncodedInt(BinaryReader reader) {
        long value = 0;
        int b;
        do {
            b = reader.readBytes(1)[0];
            // Masking with 0x7f drops the sign the byte carries. Example: 0x81 0x00 gives 1 << 7 |
            // 0 = 128.
            value = value << 7 | b & 0x7f;
        } while ((b & 0x80) != 0);
        return value;
    }
}
