/*
 * Serves random-access reads from the LZX-compressed section: it reads the compressed bytes of the
 * needed blocks through the file reader and decodes them from a reset point.
 */
package app.core;

import pdf.core.BinaryReader;

/** The LZX-compressed section: decoder, block size and offsets, and the reader of the file. */
public class LzxSection {
    public int resetInterval;
    public LzxDecoderState decoder;
    public long blockSize;
    public long[] blockOffsets;
    public BinaryReader reader;

    /** Uncompressed bytes [offset, offset + length): decodes from the last reset block at or before offset. */
    byte[] read(long offset, int length) {
        int first = (int) (offset / blockSize), every = Math.max(1, resetInterval);
        // Decoding must begin at a reset block, so the first block rounds down to a multiple of
        // the interval: offset 100000, block size 32768 and interval 2 give first 3 and start 2.
        int start = first / every * every;
        // Rounds up and clamps so that blockOffsets[end] stays in range; the example with length
        // 1000 gives end 4.
        int end = (int) Math.min(blockOffsets.length - 1, (offset + length + blockSize - 1) / blockSize);
        reader.stream.seek(blockOffsets[start]);
        byte[] in = reader.readBytes((int) (blockOffsets[end] - blockOffsets[start]));
        // skip is the number of decoded bytes before offset that are dropped after decoding (34464
        // in the example).
        long skip = offset - start * blockSize;
        byte[] out = decoder.decode(in, start * blockSize, (int) blockSize, every, (int) (skip + length));
        byte[] result = new byte[length];
        System.arraycopy(out, (int) skip, result, 0, length);
        return result;
    }
}
