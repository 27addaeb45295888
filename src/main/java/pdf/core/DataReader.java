/*
 * Reads a table header's version, record count and record size from a TableStream, two or four
 * bytes per call.
 */
package pdf.core;

/** Reads the big-endian fields of a font table. */
public final class DataReader {
    public final TableStream stream;

    public DataReader(TableStream stream) {
        this.stream = stream;
    }

    public short readVersion() {
        // The cast keeps two bytes as a signed short, so 0xFFFF reads as -1.
        return (short) stream.read(2);
    }

    public short readNumRecords() {
        return (short) stream.read(2);
    }

    public int readRecordSize() {
        return stream.read(4);
    }
}
