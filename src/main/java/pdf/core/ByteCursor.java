/*
 * Keeps an in-memory byte array that reads and writes share one position over, and grows the array
 * when a write goes past the end.
 */
package pdf.core;

import java.util.Arrays;

/** A growable byte buffer with a position; reads past the length give -1. */
public class ByteCursor {
    public byte[] data;
    private int pos, len;

    public ByteCursor(byte[] data) {
        // The array is copied, so writes never reach the caller's array.
        this.data = data.clone();
        len = data.length;
    }

    public long position() {
        return pos;
    }

    public long length() {
        return len;
    }

    public void setLength(long length) {
        // Capacity at least doubles, which keeps a long run of single-byte writes cheap.
        if (length > data.length) data = Arrays.copyOf(data, (int) Math.max(length, data.length * 2L));
        // Bytes from an earlier, longer length may still sit in the array, so the newly exposed
        // range is zeroed.
        if (length > len) Arrays.fill(data, len, (int) length, (byte) 0);
        len = (int) length;
        pos = Math.min(pos, len);
    }

    public void seek(long position) {
        // The position is not clamped: after length 4, seek 10 and one write, the length is 11 and
        // the gap is zero-filled.
        pos = (int) position;
    }

    public int read() {
        return pos < len ? data[pos++] & 0xFF : -1;
    }

    public void write(int b) {
        if (pos >= len) setLength(pos + 1);
        data[pos++] = (byte) b;
    }
}
