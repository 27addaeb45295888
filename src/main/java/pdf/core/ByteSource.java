/*
 * Exposes a stream's read position and its total length in bytes.
 */
package pdf.core;

public interface ByteSource {
    long position();

    long length();
}
