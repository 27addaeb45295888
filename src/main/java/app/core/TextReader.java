package app.core;

import java.nio.charset.StandardCharsets;
import pdf.core.BinaryStream;

/**
 * Reads a name stored with a count, as 8-bit or 16-bit characters, optionally followed by a
 * terminator.
 */
public final class TextReader {
    /** A counted name: UTF-16 with a 16-bit count, or 8-bit with a byte count; terminated skips the NUL after it. */
    public static String readName(BinaryStream in, boolean unicode, boolean terminated) {
        if (!unicode) {
            // One unsigned count byte then that many bytes, each becoming one char; a count of 3
            // reads 3 bytes.
            String name = new String(in.readBytes(in.readBytes(1)[0] & 0xFF), StandardCharsets.ISO_8859_1);
            // The one terminator byte is read and dropped.
            if (terminated) in.readBytes(1);
            return name;
        }
        // The count is masked to unsigned and counts 16-bit units, not bytes.
        char[] chars = new char[in.readShort() & 0xFFFF];
        // The cast to char keeps the 16 bits, so negative shorts become chars at 0x8000 and above.
        for (int i = 0; i < chars.length; i++) chars[i] = (char) in.readShort();
        // The terminator is one 16-bit unit here.
        if (terminated) in.readShort();
        return new String(chars);
    }
}
