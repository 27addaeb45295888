package pdf.core;

/** A stream over a byte array. */
public class MemoryStream extends DataStream {
    private final byte[] data;
    private long position;

    public MemoryStream(byte[] data, boolean writable) {
        this.data = data;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public void seek(long position) {
        if (position < 0) throw new IllegalArgumentException("position");
        this.position = position;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        int n = (int) Math.max(0, Math.min(count, data.length - position));
        System.arraycopy(data, (int) position, buffer, offset, n);
        position += n;
        return n;
    }
}
