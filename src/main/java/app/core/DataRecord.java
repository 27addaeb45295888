/*
 * Base for binary records; write emits the header after the body, so its length field is exact.
 */
package app.core;

import pdf.core.DataStream;

/** A binary record: an 8-byte header then a body. */
public abstract class DataRecord {
    public final RecordHeader header = new RecordHeader();

    public abstract void readBody(DataStream s);

    public abstract void writeBody(SaveContext c);

    /** Writes the header, the body, then the body length back into the header. */
    public void write(SaveContext c) {
        DataStream s = (DataStream) c.stream;
        long at = s.getPosition();
        s.write(new byte[8], 0, 8);
        writeBody(c);
        long end = s.getPosition();
        // Body only: a record at 100 ending at 128 has length 20.
        header.length = (int) (end - at - 8);
        int v = header.version | header.instance << 4;
        // Little-endian: version and instance share 16 bits, then a 16-bit type and a 32-bit
        // length.
        byte[] h = {(byte) v, (byte) (v >> 8), (byte) header.type, (byte) (header.type >> 8),
                (byte) header.length, (byte) (header.length >> 8), (byte) (header.length >> 16), (byte) (header.length >> 24)};
        s.seek(at);
        s.write(h, 0, 8);
        // Seek back to the end so later writes follow this record.
        s.seek(end);
    }
}
