/*
 * Decompresses LZX data one frame at a time. decode reads bits through bits, which refills 16 bits
 * at a time from little-endian byte pairs. Each block header selects a verbatim, aligned or
 * uncompressed block; the Huffman trees are rebuilt with readLengths and build and decoded with
 * symbol. Decoded bytes go both to the output and to a circular window that matches copy from, and
 * each frame then passes through translate. The caller must set up window (with a power-of-two
 * length), the length and table arrays and mainTreeElements before calling decode.
 */
package app.core;

import java.util.Arrays;

/** LZX decoder state (Huffman trees, window, repeated offsets) and the decoder of an LZX stream as CHM stores it. */
public class LzxDecoderState {
    public int[] pretreeTable;
    public byte[] pretreeLengths;
    public int[] mainTreeTable;
    public byte[] mainTreeLengths;
    public int[] lengthTable;
    public byte[] lengthLengths;
    public int[] alignedTable;
    public byte[] alignedLengths;
    public byte[] window;
    public int mainTreeElements;
    /**
     * For each position slot, EXTRA holds the number of extra bits and BASE the first offset; the
     * static block fills both once.
     */
    static final int[] EXTRA = new int[51], BASE = new int[51];
    int r0, r1, r2, blockType, blockLength, blockRemaining, intelSize, windowPos;
    boolean headerRead, intelStarted;
    byte[] in;
    int pos, bitBuf, bitsLeft;

    static {
        // Slots come in pairs with equal extra bits: 0,0,0,0,1,1,2,2 and so on, capped at 17.
        for (int i = 0, j = 0; i < 50; i += 2) {
            EXTRA[i] = EXTRA[i + 1] = j;
            if (i != 0 && j < 17) j++;
        }
        // BASE is the running sum of 2^EXTRA: 0,1,2,3,4,6,8,12,16 and so on.
        for (int i = 0, j = 0; i < 51; i++) {
            BASE[i] = j;
            j += 1 << EXTRA[i];
        }
    }

    public void reset() {
        // Clearing the tree lengths matters because readLengths codes new lengths as deltas from
        // the old ones; the header is read again after a reset.
        r0 = r1 = r2 = 1;
        headerRead = false;
        intelStarted = false;
        blockRemaining = 0;
        blockType = 0;
        Arrays.fill(mainTreeLengths, (byte) 0);
        Arrays.fill(lengthLengths, (byte) 0);
    }

    int bits(int n) {
        int v = 0;
        while (n-- > 0) {
            if (bitsLeft == 0) {
                // Past the end of the input the refill supplies zeros, but pos still advances.
                bitBuf = pos + 1 < in.length ? in[pos] & 255 | (in[pos + 1] & 255) << 8 : 0;
                pos += 2;
                bitsLeft = 16;
            }
            // Bits are taken most significant first from the 16-bit word.
            v = v << 1 | bitBuf >>> --bitsLeft & 1;
        }
        return v;
    }

    /** Canonical Huffman table: t[0..16] codes per length, t[17..] symbols in code order. */
    static void build(byte[] lens, int n, int[] t) {
        Arrays.fill(t, 0, 17, 0);
        // Counts the codes of each length in t[0..16]; t[0] counts the symbols that are not used.
        for (int i = 0; i < n; i++) t[lens[i]]++;
        int[] offs = new int[17];
        // offs[l] is where symbols of length l begin in code order: all length 1 symbols first,
        // then length 2, and so on.
        for (int l = 1; l < 16; l++) offs[l + 1] = offs[l] + t[l];
        // Symbols of the same length stay in ascending order, as canonical codes require.
        for (int i = 0; i < n; i++) if (lens[i] != 0) t[17 + offs[lens[i]]++] = i;
    }

    int symbol(int[] t) {
        for (int len = 1, code = 0, first = 0, index = 0; len <= 16; len++) {
            code |= bits(1);
            // Codes of this length run from first to first + count - 1, and the symbol is the one
            // at that rank among them.
            if (code - t[len] < first) return t[17 + index + code - first];
            index += t[len];
            // By operator precedence this is (first + count) << 1, the first code of the next
            // length.
            first = first + t[len] << 1;
            code <<= 1;
        }
        throw new IllegalStateException("Invalid LZX Huffman code.");
    }

    void readLengths(byte[] lens, int first, int last) {
        // The pretree has 20 symbols with 4-bit lengths and is read again on every call.
        for (int i = 0; i < 20; i++) pretreeLengths[i] = (byte) bits(4);
        build(pretreeLengths, 20, pretreeTable);
        for (int x = first; x < last; ) {
            // Symbol 17 is a run of 4 to 19 zeros, 18 a run of 20 to 51 zeros, and 19 a run of 4
            // or 5 copies of the next decoded symbol; 0 to 16 stand for one delta.
            int z = symbol(pretreeTable), run = z == 17 ? bits(4) + 4 : z == 18 ? bits(5) + 20 : z == 19 ? bits(1) + 4 : 1;
            if (z == 19) z = symbol(pretreeTable);
            // A delta z gives (previous - z) mod 17; for example, previous 3 and z 5 give 15.
            z = z >= 17 ? 0 : (lens[x] - z + 17) % 17;
            while (run-- > 0) lens[x++] = (byte) z;
        }
    }

    /** Decodes outLength bytes of a stream that starts at a reset; frames of frameSize bytes, a reset every resetEvery frames. */
    byte[] decode(byte[] input, long base, int frameSize, int resetEvery, int outLength) {
        in = input;
        pos = bitsLeft = 0;
        // The spare bytes after outLength take a match that runs past the requested length; the
        // array is returned at this larger size.
        byte[] out = new byte[outLength + 300];
        // The mask wraps window positions, which requires window.length to be a power of two.
        int mask = window.length - 1, outPos = 0;
        for (int frame = 0; outPos < outLength; frame++) {
            // Frame 0 always resets, so the input must begin at a reset point.
            if (frame % resetEvery == 0) reset();
            if (!headerRead) {
                // One flag bit; when it is set, a 32-bit translation size follows as two 16-bit
                // halves, high half first.
                intelSize = bits(1) == 1 ? bits(16) << 16 | bits(16) : 0;
                headerRead = true;
            }
            // The last frame is cut off at outLength.
            int frameStart = outPos, frameEnd = Math.min(outLength, outPos + frameSize);
            while (outPos < frameEnd) {
                if (blockRemaining <= 0) {
                    // After an uncompressed block of odd length, one padding byte is skipped.
                    if (blockType == 3 && (blockLength & 1) != 0) pos++;
                    blockType = bits(3);
                    // The block length has 24 bits: 16 bits, then 8 bits.
                    blockLength = blockRemaining = bits(16) << 8 | bits(8);
                    if (blockType == 2) {
                        for (int i = 0; i < 8; i++) alignedLengths[i] = (byte) bits(3);
                        build(alignedLengths, 8, alignedTable);
                    }
                    if (blockType == 1 || blockType == 2) {
                        // The literal lengths and the match lengths each get their own pretree;
                        // lengths carry over from the previous block as bases for the deltas.
                        readLengths(mainTreeLengths, 0, 256);
                        readLengths(mainTreeLengths, 256, mainTreeElements);
                        build(mainTreeLengths, mainTreeElements, mainTreeTable);
                        // A nonzero length for byte 0xE8 switches translation on, and it stays on
                        // until the next reset.
                        intelStarted |= mainTreeLengths[0xe8] != 0;
                        readLengths(lengthLengths, 0, 249);
                        build(lengthLengths, 249, lengthTable);
                    } else if (blockType == 3) {
                        intelStarted = true;
                        // Aligns to the next 16-bit word, skipping a whole word when the bit
                        // buffer is exactly empty.
                        if (bitsLeft == 0) pos += 2;
                        bitsLeft = 0;
                        r0 = int32(pos);
                        r1 = int32(pos + 4);
                        r2 = int32(pos + 8);
                        pos += 12;
                    } else {
                        throw new IllegalStateException("Invalid LZX block type.");
                    }
                }
                if (blockType == 3) {
                    // Raw bytes are copied only up to the end of the frame, so one block can span
                    // several frames.
                    int n = Math.min(blockRemaining, frameEnd - outPos);
                    for (int i = 0; i < n; i++) out[outPos++] = window[windowPos++ & mask] = in[pos++];
                    blockRemaining -= n;
                    continue;
                }
                int main = symbol(mainTreeTable);
                if (main < 256) {
                    out[outPos++] = window[windowPos++ & mask] = (byte) main;
                    blockRemaining--;
                    continue;
                }
                main -= 256;
                // Symbol = 256 + slot * 8 + length header; for example, 300 gives header 4 (length
                // 6) and slot 5.
                int length = main & 7, offset = main >>> 3;
                // Header 7 means the length continues with a symbol from the length tree.
                if (length == 7) length += symbol(lengthTable);
                length += 2;
                if (offset > 2) {
                    int extra = EXTRA[offset];
                    // For example, slot 4 with the single extra bit set gives 4 - 2 + 1 = 3.
                    offset = BASE[offset] - 2;
                    // In aligned blocks with 3 or more extra bits, the low 3 bits come from the
                    // aligned tree.
                    if (blockType == 2 && extra >= 3) offset += (bits(extra - 3) << 3) + symbol(alignedTable);
                    else offset += bits(extra);
                    // The new offset moves to the front of the repeated offsets, and the oldest
                    // one is dropped.
                    r2 = r1;
                    r1 = r0;
                    r0 = offset;
                } else if (offset == 1) {
                    // Slots 1 and 2 reuse r1 or r2 and swap it with r0; slot 0 reuses r0
                    // unchanged.
                    offset = r1;
                    r1 = r0;
                    r0 = offset;
                } else if (offset == 2) {
                    offset = r2;
                    r2 = r0;
                    r0 = offset;
                } else {
                    offset = r0;
                }
                for (int i = 0; i < length; i++, windowPos++) {
                    // Copying byte by byte lets overlapping matches repeat; offset 1 with length 4
                    // repeats the last byte four times.
                    window[windowPos & mask] = window[windowPos - offset & mask];
                    if (outPos < out.length) out[outPos++] = window[windowPos & mask];
                }
                // This can go negative when a match crosses the end of the block; the next pass
                // then reads a new block header.
                blockRemaining -= length;
            }
            // The position passed on is the frame's absolute offset: base + frame * frameSize.
            if (intelStarted && intelSize != 0 && outPos - frameStart > 10) translate(out, frameStart, outPos - frameStart, base + (long) frame * frameSize);
            // The compressed data of each frame starts on a new 16-bit word.
            bitsLeft = 0;
        }
        // windowPos is kept inside the window range for the next call.
        windowPos &= mask;
        return out;
    }

    int int32(int at) {
        // The top byte is left unmasked because it is shifted into the top 8 bits anyway.
        return in[at] & 255 | (in[at + 1] & 255) << 8 | (in[at + 2] & 255) << 16 | in[at + 3] << 24;
    }

    /** Undoes the E8 (x86 call) translation of a frame. */
    void translate(byte[] out, int start, int length, long position) {
        // Stops 10 bytes before the end, so the four operand bytes always exist.
        for (int i = start, end = start + length - 10; i < end; i++) {
            if ((out[i] & 255) != 0xe8) continue;
            int current = (int) (position + i - start);
            int abs = out[i + 1] & 255 | (out[i + 2] & 255) << 8 | (out[i + 3] & 255) << 16 | out[i + 4] << 24;
            // Only targets from -current up to intelSize are converted back to relative form. For
            // example, current 100 and abs 150 give 50, and abs -20 gives -20 + intelSize.
            if (abs >= -current && abs < intelSize) {
                int rel = abs >= 0 ? abs - current : abs + intelSize;
                for (int k = 1; k <= 4; k++, rel >>= 8) out[i + k] = (byte) rel;
            }
            // Skips the operand so that its bytes are not taken as E8.
            i += 4;
        }
    }
}
