/*
 * An empty class; PdfResource keeps a reference of this type.
 */
package pdf.core;

public class PdfCatalog {
}
