package pdf.core;

public final class TableStream {
    public final SeekableBuffer buffer;

    public TableStream(SeekableBuffer buffer) {
        this.buffer = buffer;
    }

    /** One unsigned byte. */
    public int readInt() {
        return buffer.read();
    }

    public byte[] readWidths(int n) {
        byte[] w = new byte[n];
        for (int i = 0; i < n; i++) w[i] = (byte) buffer.read();
        return w;
    }

    /** An unsigned big-endian number of n bytes. */
    public int read(int n) {
        int v = 0;
        while (n-- > 0) v = v << 8 | buffer.read();
        return v;
    }

    /** v as n big-endian bytes. */
    public void write(int v, int n) {
        while (n-- > 0) buffer.write(v >>> 8 * n);
    }
}
