/*
 * Decodes sprm bytes for subclasses that supply the operation table; read steps through the
 * operations and value converts each operand by its kind.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads Word 97 property bytes (sprms) into a property map: a 16-bit operation whose top three
 * bits give the operand size (1, 1, 2, 4, 2, 2, a length byte, 3). The table maps the operations
 * it knows to property keys; others are skipped. Blocks to read later wait in pending.
 */
public class PropertyReader {
    static final int INT = 0, BOOL = 1, LINE = 2, FONT = 3;
    /**
     * Indexed by the top three bits of an operation; -1 means the next byte holds the length.
     */
    private static final int[] SIZES = {1, 1, 2, 4, 2, 2, -1, 3};
    public Style style;
    public PropertyMap target;
    public final List<byte[]> pending = new ArrayList<>();
    private final int[] table;

    PropertyReader(int[] table) {
        this.table = table;
    }

    /** False when an operand runs past the end of the bytes. */
    public boolean read(byte[] data, PropertyMap target, Object context) {
        int pos = 0;
        // Example: bytes 03 24 01 give operation 0x2403, size 1 and value 1; pos ends at 3, the
        // array length, so read returns true.
        while (pos + 2 <= data.length) {
            int op = data[pos] & 0xFF | (data[pos + 1] & 0xFF) << 8;
            pos += 2;
            int size = SIZES[op >> 13];
            if (size < 0) {
                if (pos >= data.length) return false;
                size = data[pos++] & 0xFF;
            }
            if (pos + size > data.length) return false;
            for (int i = 0; i < table.length; i += 3) {
                // Writes to the target argument, not the field; every row naming this operation is
                // applied.
                if (table[i] == op) target.set(table[i + 1], value(table[i + 2], data, pos, size));
            }
            pos += size;
        }
        // A single trailing byte, too short for an operation, leaves pos short of the end and
        // gives false.
        return pos == data.length;
    }

    private static Object value(int kind, byte[] d, int pos, int size) {
        // One-byte operands are unsigned; longer ones take their first two bytes as a signed
        // little-endian short.
        int v = size == 1 ? d[pos] & 0xFF : (short) (d[pos] & 0xFF | d[pos + 1] << 8);
        switch (kind) {
            case BOOL:
                return v != 0;
            case LINE: {
                SpacingValue spacing = new SpacingValue(Math.abs(v));
                // Bytes 10 FF 00 00 give v = -240, so spacing 240 with rule 1; a nonzero third or
                // fourth byte gives rule 2.
                spacing.rule = (d[pos + 2] | d[pos + 3]) != 0 ? 2 : v < 0 ? 1 : 0;
                return spacing;
            }
            case FONT:
                return new FontName(null, v & 0xFFFF);
            default:
                return v;
        }
    }
}
