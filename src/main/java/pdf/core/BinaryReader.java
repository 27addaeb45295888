/*
 * Reads bytes, little-endian integers and encoded characters from a DataStream. readBytes is the
 * base that everything else calls: the integer reads need a full result and throw if it comes back
 * short, while readChars decodes one byte at a time until it has enough characters or the stream
 * ends. Stream and encoding are public fields, so a caller can switch either one between reads.
 */
package pdf.core;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.Arrays;

/** Little-endian reader over a DataStream; text in the reader's encoding (UTF-8 by default). */
public class BinaryReader {
    public DataStream stream;
    public TextEncoding encoding;

    public BinaryReader(DataStream stream, int flags) {
        this(stream, TextEncoding.getEncoding(65001), flags);
    }

    public BinaryReader(DataStream stream, TextEncoding encoding, int flags) {
        this.stream = stream;
        this.encoding = encoding;
    }

    /** Up to count bytes; fewer at the end of the stream. */
    public byte[] readBytes(int count) {
        byte[] b = new byte[count];
        int n = 0;
        // Loops because a single read may return fewer bytes than asked; a result of zero or less
        // ends the loop.
        for (int r; n < count && (r = stream.read(b, n, count - n)) > 0; ) n += r;
        // A short stream gives a trimmed array; for example, asking for 4 with only 3 bytes left
        // returns a 3-byte copy.
        return n == count ? b : Arrays.copyOf(b, n);
    }

    private long readLE(int size) {
        byte[] b = readBytes(size);
        // A fixed-size value must not come back short, so a truncated one throws instead of being
        // padded with zeros.
        if (b.length < size) throw new IllegalStateException("Unable to read beyond the end of the stream.");
        long v = 0;
        // Builds the value from the last byte down, masking each to 0 to 255 so its sign does not
        // spread; bytes 01 02 03 04 give 0x04030201.
        for (int i = size - 1; i >= 0; i--) v = v << 8 | b[i] & 0xFF;
        return v;
    }

    public int readInt32() {
        // The cast keeps the low 32 bits, which hold the whole value, so 0xFFFFFFFF comes back as
        // -1.
        return (int) readLE(4);
    }

    public long readInt64() {
        return readLE(8);
    }

    /** count characters, decoded byte by byte; fewer at the end of the stream. */
    public char[] readChars(int count) {
        // Malformed or unmappable input becomes the replacement character, so bad bytes never
        // throw here.
        CharsetDecoder decoder = encoding.charset.newDecoder().onMalformedInput(CodingErrorAction.REPLACE)
                .onUnmappableCharacter(CodingErrorAction.REPLACE);
        // The spare slot makes room for a character that decodes to two chars when only one slot
        // is left before count.
        CharBuffer out = CharBuffer.allocate(count + 1);
        // Holds the bytes of a character that is not finished yet; compact moves any bytes not yet
        // used to the front for the next round.
        ByteBuffer in = ByteBuffer.allocate(8);
        byte[] one;
        // Taking one byte at a time means no bytes past the last needed character are pulled from
        // the stream.
        while (out.position() < count && (one = readBytes(1)).length == 1) {
            in.put(one[0]).flip();
            decoder.decode(in, out, false);
            in.compact();
        }
        // Cuts the result to count, dropping a second surrogate that landed in the spare slot;
        // bytes of a character unfinished at the end of the stream produce nothing.
        return Arrays.copyOf(out.array(), Math.min(count, out.position()));
    }
}
