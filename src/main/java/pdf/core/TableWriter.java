package pdf.core;

/** Writes the big-endian fields of a font table. */
public final class TableWriter {
    public final TableStream stream;

    public TableWriter(TableStream stream) {
        this.stream = stream;
    }

    public void writeVersion(int v) {
        stream.write(v, 2);
    }

    public void writeNumRecords(int n) {
        stream.write(n, 2);
    }

    public void writeRecordSize(int n) {
        stream.write(n, 4);
    }

    public void writeByte(int b) {
        stream.write(b, 1);
    }

    public void writeBytes(byte[] b) {
        for (byte x : b) stream.write(x, 1);
    }
}
