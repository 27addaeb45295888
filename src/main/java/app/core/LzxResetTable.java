/*
 * Holds an LZX reset table's block size and per-block compressed offsets.
 */
package app.core;

/** The LZX reset table: uncompressed bytes per block and each block's absolute compressed offset. */
public class LzxResetTable {
    public long blockSize;
    public Object blockOffsets;
}
