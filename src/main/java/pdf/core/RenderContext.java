/*
 * Couples font bytes with their detected format, a parsed form, a header box and a rasterizer.
 */
package pdf.core;

/** A font program and the drawing state of what it renders. */
public final class RenderContext {
    public final byte[] data;
    /** 1 Type 1 (PFB), 2 CFF, 3 TrueType, 4 OpenType with CFF, 5 TrueType collection, 0 unknown. */
    public int format;
    /** The parsed font (FontBox): Bounds.of gives the box of its glyphs. */
    public Object index;
    /** For formats 3 to 5, header.bounds is the box the head table declares. */
    public Shape header;
    public final Rasterizer rasterizer = new Rasterizer();

    public RenderContext(byte[] data) {
        this.data = data;
        // Reads the first four bytes big-endian as one int; fewer than four bytes give tag 0 and
        // so format 0.
        int tag = data.length < 4 ? 0 : (data[0] & 0xFF) << 24 | (data[1] & 0xFF) << 16 | (data[2] & 0xFF) << 8 | data[3] & 0xFF;
        // Whole-tag formats are checked first, then a first byte of 1 for format 2, then a first
        // 16 bits of 0x8001 for format 1: bytes 00 01 00 00 give tag 0x10000 and format 3.
        format = tag == 0x10000 || tag == 0x74727565 ? 3 : tag == 0x4F54544F ? 4 : tag == 0x74746366 ? 5
                : tag >>> 24 == 1 ? 2 : tag >>> 16 == 0x8001 ? 1 : 0;
    }
}
