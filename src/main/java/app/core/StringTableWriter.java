/*
 * Writes a string table in the counted layout and reports its size. Strings are added to the
 * public list before write is called.
 */
package app.core;

import java.util.ArrayList;
import pdf.core.BinaryStream;

/** Writes a string table: 0xFFFF, the count, the extra-data size, then each string and its extra bytes. */
public class StringTableWriter {
    public final ArrayList<String> strings;
    /**
     * Zero bytes written after each string.
     */
    private final int extraSize;

    public StringTableWriter(int capacity) {
        this(capacity, 0);
    }

    public StringTableWriter(int capacity, int extraSize) {
        strings = new ArrayList<>(capacity);
        this.extraSize = extraSize;
    }

    /** Returns the bytes written; an empty table writes nothing. */
    public int write(BinaryStream out) {
        // No header for an empty table, so the caller can write the result as a zero length.
        if (strings.isEmpty()) return 0;
        // The start is recorded so the return covers the header, strings and padding.
        long start = out.cursor.position();
        out.writeUnsignedShort(0xFFFF);
        out.writeUnsignedShort(strings.size());
        out.writeUnsignedShort(extraSize);
        for (String s : strings) {
            StringIO.writeString(out, s);
            // Writes the extra bytes as zeros, two at a time: extraSize 4 writes two zero shorts.
            for (int i = 0; i < extraSize; i += 2) out.writeUnsignedShort(0);
        }
        // With one string "ab" and extraSize 0: 6 header bytes, 2 for the count and 4 for the
        // chars, 12 in all.
        return (int) (out.cursor.position() - start);
    }
}
