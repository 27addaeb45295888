package pdf.core;

/** A seekable byte stream. */
public abstract class DataStream {
    public abstract long getPosition();

    public abstract void seek(long position);

    /** Reads up to count bytes into buffer at offset; returns the number read, 0 at the end. */
    public abstract int read(byte[] buffer, int offset, int count);

    public void close() {
    }
}
