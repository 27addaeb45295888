/*
 * Base for resources written into a PDF: the owning document, style flags and catalog are fixed at
 * construction, only encoding can be reassigned, and each subclass writes its own dictionary to a
 * PdfWriter.
 */
package pdf.core;

import app.core.PdfDocument;

public abstract class PdfResource {
    public final PdfDocument document;
    public final boolean bold;
    public final boolean italic;
    public PdfObject encoding;
    public final PdfCatalog catalog;

    public PdfResource(PdfDocument document, boolean bold, boolean italic, PdfObject encoding, PdfCatalog catalog) {
        this.document = document;
        this.bold = bold;
        this.italic = italic;
        this.encoding = encoding;
        this.catalog = catalog;
    }

    public abstract void writeDictionary(PdfWriter writer);
}
