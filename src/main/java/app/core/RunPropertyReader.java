/*
 * Maps run sprm codes to run attribute keys by a fixed table handed to PropertyReader.
 */
package app.core;

/** Run sprms: character style, sizes (half-points) and fonts (font-table indexes). */
public class RunPropertyReader extends PropertyReader {
    public RunPropertyReader() {
        // The table is laid out in threes: sprm code, attribute key and value kind, e.g. 0x4A43 to
        // key 190 read as INT.
        super(new int[] {0x4A30, 50, INT, 0x4A43, 190, INT, 0x4A61, 350, INT, 0x4A4F, 230, FONT,
                0x4A50, 235, FONT, 0x4A51, 240, FONT, 0x4A5E, 270, FONT});
    }
}
