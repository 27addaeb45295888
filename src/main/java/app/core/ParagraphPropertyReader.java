/*
 * Supplies PropertyReader's table as triples of operation, property key and value kind. The
 * operation fixes the operand size: 0x2403 >> 13 is 1, so one byte; 0x840E gives 4, so two bytes;
 * 0x6412 gives 3, so four bytes.
 */
package app.core;

/** Paragraph sprms: alignment, keep, page break, widow control, bidi, indents, spacing, line spacing, contextual spacing, font alignment, mirror indents. */
public class ParagraphPropertyReader extends PropertyReader {
    public ParagraphPropertyReader() {
        super(new int[] {0x2403, 1020, INT, 0x2405, 1040, BOOL, 0x2406, 1050, BOOL, 0x2407, 1090, BOOL,
                0x2431, 1470, BOOL, 0x2441, 1120, INT, 0x840E, 1150, INT, 0x840F, 1170, INT, 0x8411, 1180, INT,
                0xA413, 1200, INT, 0xA414, 1220, INT, 0x245B, 1210, BOOL, 0x245C, 1230, BOOL, 0x6412, 1430, LINE,
                0x246D, 1280, BOOL, 0x4431, 1490, INT, 0x2470, 1095, BOOL});
    }
}
