/*
 * Writes strings under the Identity-H encoding, with each character code mapped to a glyph id
 * through glyphIds. glyphIds must be set before writeGlyphId runs.
 */
package pdf.core;

import app.core.FontEngine;

public final class IdentityHEncoding extends PdfObject {
    
    public FontEngine glyphIds;
    
    @Override
    public final void writeEndHex(final PdfWriter pdfWriter) {
        pdfWriter.write(">");
    }
    
    @Override
    public final void writeStartHex(final PdfWriter pdfWriter) {
        pdfWriter.write("<");
    }
    
    @Override
    public final void writeEncodingName(final PdfWriter pdfWriter) {
        pdfWriter.writeNameValue("/Encoding", "/Identity-H");
    }
    
    @Override
    public final void writeGlyphId(final int code, final int index, final PdfWriter pdfWriter) {
        final int glyphId = glyphIds.mapGlyph(code);
        // The glyph id goes out as two bytes, high byte first; 0x0123 gives 0x01 then 0x23, and
        // any bits above the low 16 are dropped.
        pdfWriter.write(new String(PdfObject.toBytes((byte)((glyphId & 0xFF00) >> 8))));
        pdfWriter.write(new String(PdfObject.toBytes((byte)(glyphId & 0xFF))));
    }
}
