/*
 * A growable byte buffer with a cursor; end tracks the furthest point reached, so toByteArray
 * returns the logical content.
 */
package pdf.core;

import java.util.Arrays;

/** Bytes with a position; seeking past the end while writing leaves zero bytes. */
public final class SeekableBuffer {
    public byte[] data;
    public int pos;
    public int end;

    public SeekableBuffer(byte[] data) {
        this.data = data;
        end = data.length;
    }

    public long tell() {
        return pos;
    }

    public void seek(long p) {
        pos = (int) p;
        // Seeking forward raises end even before any write, and seeking back never lowers it.
        end = Math.max(end, pos);
    }

    public int read() {
        return data[pos++] & 0xFF;
    }

    public void write(int b) {
        // Grows to twice the position plus 16, which also covers a seek far past the end: position
        // 100 in a 50-byte array gives 216.
        if (pos >= data.length) data = Arrays.copyOf(data, pos * 2 + 16);
        data[pos++] = (byte) b;
        end = Math.max(end, pos);
    }

    public byte[] toByteArray() {
        // When a seek has put end past the array, Arrays.copyOf pads the result with zeros.
        return Arrays.copyOf(data, end);
    }
}
