/*
 * Defines a seekable, read-only byte stream whose position and length can also be handed around as
 * a ByteSource.
 */
package pdf.core;

/** A seekable byte stream. */
public abstract class DataStream implements ByteSource {
    /** The stream seen as a position and a length. */
    public final ByteSource source = this;

    public abstract long getPosition();

    public abstract void seek(long position);

    /** Reads up to count bytes into buffer at offset; returns the number read, 0 at the end. */
    public abstract int read(byte[] buffer, int offset, int count);

    @Override
    public long position() {
        return getPosition();
    }

    @Override
    public abstract long length();

    /**
     * Subclasses that can write must override this, because the base version always throws.
     */
    public void write(byte[] buffer, int offset, int count) {
        throw new UnsupportedOperationException("read-only stream");
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void close() {
    }
}
