/*
 * Parses a font program in the render context's format with Apache FontBox and keeps its Unicode
 * cmap so mapGlyph can turn code points into glyph ids. A failure never escapes parse: it is
 * recorded on the error context and in the options' output text.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import org.apache.fontbox.cff.CFFParser;
import org.apache.fontbox.ttf.CmapLookup;
import org.apache.fontbox.ttf.HeaderTable;
import org.apache.fontbox.ttf.OTFParser;
import org.apache.fontbox.ttf.OpenTypeFont;
import org.apache.fontbox.ttf.TTFParser;
import org.apache.fontbox.ttf.TrueTypeCollection;
import org.apache.fontbox.ttf.TrueTypeFont;
import org.apache.fontbox.type1.Type1Font;
import pdf.core.Bounds;
import pdf.core.ParseOptions;
import pdf.core.PdfResult;
import pdf.core.RenderContext;
import pdf.core.Shape;

/**
 * Reads a font program with Apache FontBox. parse fills the render context: index, the parsed
 * font, and header, the box of the TrueType head table. A font that can't be read is reported on
 * the error context and its message written to the options' output.
 */
public final class FontEngine {
    public final ErrorContext errors;
    public Object renderContext;
    private CmapLookup cmap;

    private FontEngine(ErrorContext errors, RenderContext context) {
        this.errors = errors;
        this.renderContext = context;
    }

    public static FontEngine open(ErrorContext errors, RenderContext context) {
        return new FontEngine(errors, context);
    }

    public PdfResult parse(ParseOptions options) {
        RenderContext c = (RenderContext) renderContext;
        // The header is reset to an empty box first, so a failed or non-TrueType parse leaves zero
        // bounds.
        c.header = new Shape();
        c.header.bounds = new Bounds(0, 0, 0, 0);
        try {
            TrueTypeFont ttf = null;
            // Used by CFF sets and collections to pick one font; other formats ignore it.
            int n = options.fontIndex;
            switch (c.format) {
                case 1:
                    c.index = Type1Font.createWithPFB(c.data);
                    break;
                case 2:
                    c.index = new CFFParser().parse(c.data).get(n);
                    break;
                case 3:
                    c.index = ttf = new TTFParser(true).parse(new ByteArrayInputStream(c.data));
                    break;
                case 4:
                    ttf = new OTFParser(true).parse(new ByteArrayInputStream(c.data));
                    // For CFF-based OpenType the parsed font is the CFF one, while ttf is kept for
                    // the head table and cmap.
                    c.index = ((OpenTypeFont) ttf).getCFF().getFont();
                    break;
                case 5:
                    TrueTypeFont[] found = new TrueTypeFont[1];
                    // Array holders are used because the lambda can only capture effectively final
                    // locals; fontIndex 2 keeps the third font visited.
                    int[] i = {0};
                    new TrueTypeCollection(new ByteArrayInputStream(c.data)).processAllFonts(f -> {
                        if (i[0]++ == n) found[0] = f;
                    });
                    // An index beyond the collection's fonts ends here as an error.
                    if (found[0] == null) throw new IOException("No font " + n + " in the collection");
                    c.index = ttf = found[0];
                    break;
                default:
                    throw new IOException("Unknown font format");
            }
            if (ttf != null) {
                HeaderTable h = ttf.getHeader();
                c.header.bounds = new Bounds(h.getXMin(), h.getYMin(), h.getXMax(), h.getYMax());
                // Non-strict lookup, so a font without a Unicode cmap may fall back to another
                // cmap.
                cmap = ttf.getUnicodeCmapLookup(false);
            }
        } catch (IOException | RuntimeException e) {
            // Only reported is set, not hasError.
            errors.reported = true;
            options.output.text.append("Font: ").append(e.getMessage()).append('\n');
        }
        // A result is returned on success and failure alike; check errors.reported to tell them
        // apart.
        return new PdfResult();
    }

    /** The glyph id of a Unicode code point, 0 (.notdef) without a cmap. */
    public int mapGlyph(int code) {
        return cmap == null ? 0 : cmap.getGlyphId(code);
    }
}
