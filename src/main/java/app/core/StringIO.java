/*
 * Writes a length-prefixed string as 16-bit units to a binary stream.
 */
package app.core;

import pdf.core.BinaryStream;

public final class StringIO {
    /** A 16-bit length, then the UTF-16LE chars; null or empty writes length 0. */
    public static void writeString(BinaryStream out, String s) {
        // For "ab" this writes 2, then 0x61 and 0x62, each as a 16-bit value.
        int n = s == null ? 0 : s.length();
        out.writeUnsignedShort(n);
        for (int i = 0; i < n; i++) out.writeUnsignedShort(s.charAt(i));
    }
}
