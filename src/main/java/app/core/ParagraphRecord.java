/*
 * Reads one paragraph block from a stream.
 */
package app.core;

import pdf.core.BinaryStream;

/** A paragraph block: a 16-bit size, then the style index and the property bytes. */
public class ParagraphRecord extends PropertyRecord {
    public int styleIndex;

    public static ParagraphRecord read(BinaryStream in, boolean padded, int version) {
        ParagraphRecord record = new ParagraphRecord();
        int size = in.readShort() & 0xFFFF;
        // The size counts the style index: size 10 gives the index and 8 property bytes; below 2
        // there is no index, styleIndex stays 0 and all the bytes are property data.
        if (size >= 2) {
            record.styleIndex = in.readShort() & 0xFFFF;
            record.data = in.readBytes(size - 2);
        } else {
            record.data = in.readBytes(size);
        }
        return record;
    }
}
