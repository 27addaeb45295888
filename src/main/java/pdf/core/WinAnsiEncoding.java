/*
 * Encodes text for PDF WinAnsiEncoding: a static table turns character codes into single bytes,
 * strings are wrapped in parentheses, and the font dictionary gets an /Encoding entry naming this
 * encoding.
 */
package pdf.core;

public final class WinAnsiEncoding extends PdfObject {
    public static final CodeMap charCodes = new CodeMap();

    static {
        int i;

        // printable ASCII and Latin-1 map onto themselves (soft hyphen excluded)
        for (i = 32; i <= 126; i++) {
            // The cast and mask give back i unchanged; e.g. 200 becomes byte -56, and -56 & 0xFF
            // is 200 again.
            charCodes.put(i, (byte) i & 0xFF);
        }

        for (i = 161; i <= 255; i++) {
            if (i != 173) {
                charCodes.put(i, (byte) i & 0xFF);
            }
        }

        // The remaining entries map code points above 255 onto bytes 128 to 159, leaving bytes
        // 129, 141, 143, 144 and 157 without a character.
        charCodes.put(8364, 128);
        charCodes.put(8218, 130);
        charCodes.put(402, 131);
        charCodes.put(8222, 132);
        charCodes.put(8230, 133);
        charCodes.put(8224, 134);
        charCodes.put(8225, 135);
        charCodes.put(710, 136);
        charCodes.put(8240, 137);
        charCodes.put(352, 138);
        charCodes.put(8249, 139);
        charCodes.put(338, 140);
        charCodes.put(381, 142);
        charCodes.put(8216, 145);
        charCodes.put(8217, 146);
        charCodes.put(8220, 147);
        charCodes.put(8221, 148);
        charCodes.put(8226, 149);
        charCodes.put(8211, 150);
        charCodes.put(8212, 151);
        charCodes.put(732, 152);
        charCodes.put(8482, 153);
        charCodes.put(353, 154);
        charCodes.put(8250, 155);
        charCodes.put(339, 156);
        charCodes.put(382, 158);
        charCodes.put(376, 159);
    }

    @Override
    public final void endString(PdfWriter writer) {
        writer.write(")");
    }

    @Override
    public final void beginString(PdfWriter writer) {
        writer.write("(");
    }

    @Override
    public final void writeEncoding(PdfWriter writer) {
        writer.writeEntry("/Encoding", "/WinAnsiEncoding");
    }

    @Override
    public final void writeCharacter(int position, int character, PdfWriter writer) {
        // A character without a table entry writes no byte at all; Integer.MIN_VALUE from lookup
        // is taken as no entry.
        if (CodeMap.lookup(charCodes.table, character) != Integer.MIN_VALUE) {
            int code = CodeMap.lookup(charCodes.table, character);
            writer.writeByte(code != Integer.MIN_VALUE ? (byte) code : 63);
        }
    }
}
