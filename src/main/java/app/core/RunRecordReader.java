/*
 * Reads one length-prefixed run property block from a binary stream.
 */
package app.core;

import pdf.core.BinaryStream;

public final class RunRecordReader {
    /** A run block: a 16-bit size, then the property bytes. */
    public static PropertyRecord read(BinaryStream in, boolean padded) {
        PropertyRecord record = new PropertyRecord();
        // The size is masked to unsigned, so a stored 0xFFFF reads 65535 bytes instead of a
        // negative count.
        record.data = in.readBytes(in.readShort() & 0xFFFF);
        return record;
    }
}
