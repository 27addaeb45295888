/*
 * A parse result that can also carry an outline, null until set.
 */
package pdf.core;

public class PdfResult extends ParseResult {
    public Polyline outline;
}
