/*
 * Checks font handling against DejaVu Sans, which must be installed at that path or the tests fail
 * on reading it. FontProgramParser turns a TrueType program into an outline of four box corners,
 * which must enclose the bounds that fontbox reads from the font's head table. Bytes that cannot
 * be parsed set the reported flag on the record's error context. The encodings are checked for the
 * exact PDF text they write: Identity-H writes hex glyph ids taken from a FontEngine, WinAnsi
 * writes single bytes, and Type1Font names a standard base font.
 */
package pdf.core;

import static org.junit.Assert.*;

import app.core.ErrorContext;
import app.core.FontEngine;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.apache.fontbox.ttf.HeaderTable;
import org.apache.fontbox.ttf.TTFParser;
import org.apache.fontbox.ttf.TrueTypeFont;
import org.junit.Test;

/** Uses DejaVu Sans from the fonts-dejavu-core package. */
public class FontTest {
    static final File FONT = new File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf");

    /**
     * ISO-8859-1 maps each byte to one char, so the written PDF bytes compare as a string byte for
     * byte.
     */
    static String text(PdfWriter w) {
        return new String(w.out.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    /**
     * Each record gets its own error context, so its reported flag shows whether this parse
     * failed.
     */
    static FontRecord record(int index) {
        FontRecord r = new FontRecord();
        r.context = new ErrorContext(new StringOutput());
        FontMetaData m = new FontMetaData();
        m.index = index;
        r.data = m;
        return r;
    }

    @Test
    public void parsesTrueTypeIntoItsBoxOutline() throws Exception {
        FontProgramParser p = new FontProgramParser(Files.readAllBytes(FONT.toPath()));
        p.fontRef = record(0);
        PdfResult r = (PdfResult) p.parse();
        assertFalse(((ErrorContext) p.fontRef.context).reported);
        HeaderTable h = new TTFParser().parse(FONT).getHeader();
        // A point is a packed long with x as float bits in the low 32 bits and y read through
        // PointCodec.getY; corner 0 must sit at or below the minimums and corner 2 at or above the
        // maximums.
        long[] pts = r.outline.points;
        assertEquals(4, pts.length);
        assertTrue(Float.intBitsToFloat((int) pts[0]) <= h.getXMin() && PointCodec.getY(pts[0]) <= h.getYMin());
        assertTrue(Float.intBitsToFloat((int) pts[2]) >= h.getXMax() && PointCodec.getY(pts[2]) >= h.getYMax());
    }

    @Test
    public void unreadableFontIsReportedOnTheRecord() {
        // Five bytes are far too few to hold any font tables.
        FontProgramParser p = new FontProgramParser(new byte[] {0, 1, 0, 0, 9});
        p.fontRef = record(0);
        PdfResult r = (PdfResult) p.parse();
        assertTrue(((ErrorContext) p.fontRef.context).reported);
        // After a failed parse the outline still exists, and its corner 2 is zero.
        assertEquals(0L, r.outline.points[2]);
    }

    @Test
    public void identityHWritesHexGlyphIds() throws Exception {
        byte[] bytes = Files.readAllBytes(FONT.toPath());
        FontEngine e = FontEngine.open(new ErrorContext(new StringOutput()), new RenderContext(bytes));
        e.parse(new ParseOptions(new StringOutput()));
        TrueTypeFont ttf = new TTFParser().parse(FONT);
        // The glyph id that fontbox's cmap gives for the euro sign, U+20AC, is what the encoding
        // must write.
        int gid = ttf.getUnicodeCmapLookup().getGlyphId(0x20AC);
        IdentityHEncoding enc = new IdentityHEncoding();
        enc.glyphIds = e;
        PdfWriter w = new PdfWriter();
        enc.writeEncoding(w);
        enc.beginString(w);
        enc.writeCharacter(0, 0x20AC, w);
        enc.endString(w);
        // The encoding entry comes first, then each glyph id as four uppercase hex digits inside
        // angle brackets.
        assertEquals(String.format("/Encoding /Identity-H\n<%04X>", gid), text(w));
    }

    @Test
    public void winAnsiWritesMappedBytesOnly() {
        WinAnsiEncoding enc = new WinAnsiEncoding();
        PdfWriter w = new PdfWriter();
        enc.writeEncoding(w);
        enc.beginString(w);
        // Of A, euro, e acute, a CJK ideograph and a soft hyphen, the last two are left out, the
        // euro becomes byte 0x80, and A and e acute keep their codes.
        String s = "A\u20ac\u00e9\u4e2d\u00ad";
        for (int i = 0; i < s.length(); i++) enc.writeCharacter(i, s.charAt(i), w);
        enc.endString(w);
        assertEquals("/Encoding /WinAnsiEncoding\n(A\u0080\u00e9)", text(w));
    }

    @Test
    public void type1FontNamesAStandardFont() {
        // standardFonts maps a font name to a standard base font, so Arial Bold gives
        // Helvetica-Bold.
        Type1Font f = new Type1Font(null, true, false, new WinAnsiEncoding(), null);
        f.baseName = (String) Type1Font.standardFonts.get("Arial Bold");
        PdfWriter w = new PdfWriter();
        f.writeDictionary(w);
        assertEquals("<</Type /Font\n/Subtype /Type1\n/BaseFont /Helvetica-Bold\n/Encoding /WinAnsiEncoding\n>>", text(w));
    }
}
