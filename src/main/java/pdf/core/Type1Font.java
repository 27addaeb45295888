/*
 * Font resource written as a PDF Type 1 font dictionary that names its base font, with a shared
 * table pairing common family and style names with PDF standard font names.
 */
package pdf.core;

import app.core.PdfDocument;

import java.util.HashMap;

public final class Type1Font extends PdfResource {
    /**
     * Filled once in the static block with regular, italic, bold and bold-italic forms of three
     * families, plus Symbol paired with itself.
     */
    public static final HashMap standardFonts = new HashMap<>();
    public String baseName;

    static {
        PointCodec.putEntry(standardFonts, "Arial", "Helvetica");
        PointCodec.putEntry(standardFonts, "Arial Italic", "Helvetica-Oblique");
        PointCodec.putEntry(standardFonts, "Arial Bold", "Helvetica-Bold");
        PointCodec.putEntry(standardFonts, "Arial Bold Italic", "Helvetica-BoldOblique");
        PointCodec.putEntry(standardFonts, "Courier New", "Courier");
        PointCodec.putEntry(standardFonts, "Courier New Italic", "Courier-Oblique");
        PointCodec.putEntry(standardFonts, "Courier New Bold", "Courier-Bold");
        PointCodec.putEntry(standardFonts, "Courier New Bold Italic", "Courier-BoldOblique");
        PointCodec.putEntry(standardFonts, "Times New Roman", "Times-Roman");
        PointCodec.putEntry(standardFonts, "Times New Roman Italic", "Times-Italic");
        PointCodec.putEntry(standardFonts, "Times New Roman Bold", "Times-Bold");
        PointCodec.putEntry(standardFonts, "Times New Roman Bold Italic", "Times-BoldItalic");
        PointCodec.putEntry(standardFonts, "Symbol", "Symbol");
    }

    @Override
    public final void writeDictionary(PdfWriter writer) {
        writer.write("<<");
        writer.writeEntry("/Type", "/Font");
        writer.writeEntry("/Subtype", "/Type1");
        writer.writeEntry("/BaseFont", PdfObject.format("/{0}", this.baseName));
        this.encoding.writeEncoding(writer);
        writer.write(">>");
    }

    public Type1Font(PdfDocument parentDoc, boolean bold, boolean italic, PdfObject encoding, PdfCatalog catalog) {
        super(parentDoc, bold, italic, encoding, catalog);
    }
}
