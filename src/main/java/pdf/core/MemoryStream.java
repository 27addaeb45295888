/*
 * Reads and writes a byte array through DataStream's position, seek, read and write calls, growing
 * the array as writes pass its end. Once grown, the logical length can be smaller than the backing
 * array.
 */
package pdf.core;

/** A stream over a byte array. */
public class MemoryStream extends DataStream {
    /**
     * Replaced by a larger copy when a write passes its end; bytes beyond length are spare
     * capacity.
     */
    private byte[] data;
    private int length;
    private final boolean writable;
    private long position;

    public MemoryStream(byte[] data, boolean writable) {
        this.data = data;
        this.length = data.length;
        this.writable = writable;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public void seek(long position) {
        if (position < 0) throw new IllegalArgumentException("position");
        // Seeking past length is allowed; a read there returns 0 bytes, and a write fills the gap
        // with the zeros of the grown copy.
        this.position = position;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        // Clamps count to the bytes left, giving 0 at or past length: length 10, position 8, count
        // 5 reads 2.
        int n = (int) Math.max(0, Math.min(count, length - position));
        System.arraycopy(data, (int) position, buffer, offset, n);
        position += n;
        return n;
    }

    @Override
    public long length() {
        return length;
    }

    /** Writes at the position, growing the stream as needed. */
    @Override
    public void write(byte[] buffer, int offset, int count) {
        if (!writable) super.write(buffer, offset, count);
        int end = (int) position + count;
        // Grows to at least double the capacity, so a run of small writes copies the array only a
        // logarithmic number of times.
        if (end > data.length) data = java.util.Arrays.copyOf(data, Math.max(end, data.length * 2));
        System.arraycopy(buffer, offset, data, (int) position, count);
        position = end;
        // Length grows only when a write passes it; overwriting inside leaves it unchanged.
        length = Math.max(length, end);
    }
}
