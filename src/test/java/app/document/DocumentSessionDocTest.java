/*
 * Tests DocumentSession on both sides: reading a stylesheet and a paragraph record from 16-bit
 * little-endian words, writing the sorted string and entry tables, and turning formatting into CSS
 * for HTML output. Each read test first appends words to the shared buffer with w, then builds a
 * session with reader and hands the bytes over with read. Export tests instead wire the session
 * with exporter, whose fields point at HTML-side objects. The asserts are checked against both the
 * returned StyleSheet and the objects the session was wired with.
 */
package app.document;

import static org.junit.Assert.*;

import app.core.*;
import app.layout.ShapeAdapter;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import pdf.core.BinaryStream;
import pdf.core.ByteCursor;
import pdf.core.ResourceFactory;

public class DocumentSessionDocTest {
    /**
     * Shared by w and read; a test that reads a second stream calls out.reset() first so old bytes
     * are not read again.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /**
     * Each value is written low byte first, and ByteArrayOutputStream.write keeps only the low 8
     * bits, so 0x4A30 becomes the bytes 0x30, 0x4A. Returning this lets calls chain.
     */
    private DocumentSessionDocTest w(int... shorts) {
        for (int v : shorts) {
            out.write(v);
            out.write(v >> 8);
        }
        return this;
    }

    /**
     * The session's fields are filled with reader-side objects, and the same version value is
     * given to both the ReaderContext and the StyleSheetContext. Font indexes in the stream
     * resolve through rc.fonts: 0 is Arial and 3 is Tahoma.
     */
    private DocumentSession reader(StyleSheetContext ctx) {
        DocumentSession s = new DocumentSession(0);
        s.permissions = new StyleSheet();
        s.options = new TablePropertyReader();
        s.renderer = new ParagraphPropertyReader();
        s.listener = new RunPropertyReader();
        s.flags = new ReadContext();
        s.log = new RunReadContext();
        ReaderContext rc = new ReaderContext();
        rc.version = ctx.version = 0xC1;
        rc.fonts = new StringTable("Arial", "MS Mincho", "Symbol", "Tahoma");
        rc.authors = new NameTable("Ann");
        s.trace = rc;
        s.index = new FormattingCache();
        return s;
    }

    /**
     * The section length is set to the buffer size so readStyles treats the whole buffer as the
     * stylesheet; the sheet comes back through s.permissions.
     */
    private StyleSheet read(DocumentSession s, StyleSheetContext ctx) {
        byte[] bytes = out.toByteArray();
        ctx.header.section.length = bytes.length;
        s.readStyles(new BinaryStream(new ByteCursor(bytes)), ctx);
        return (StyleSheet) s.permissions;
    }

    @Test
    public void readStylesReadsHeaderLatentStylesAndRecords() {
        // Header of 46 bytes: 3 styles, 18-byte base, 2 latent entries, fonts 0, 1, 2 and 3.
        w(46, 3, 18, 0, 2, 15, 0, 0, 1, 2, 3, 0);
        w(0x635, 0, 99 << 4, 0); // latent: locked, unhideWhenUsed, priority 99; then the defaults
        w(8, 0, 0x4A30, 5, 0x4A43, 24, 0, 0); // default run block (style 5, size 12) and an empty paragraph block
        w(0); // istd 0: empty slot
        w(56, 0x4001, 0x0001, 0, 0, 0x1000, 0, 0, 0, 9 << 4); // Heading 1: hasUpe, type 1, quickFormat, priority 9
        // The name is a count of 12 UTF-16 units, then the units, then a zero; the text after the
        // comma becomes the alias H1.
        w(12).w("Heading 1,H1".chars().toArray()).w(0);
        // A paragraph block of 5 bytes. As in the writeStream test, the word after the length
        // lands in property 1000 and the byte after 0x2403 lands in 1020, so here both read 1.
        w(5, 1, 0x2403);
        out.write(1);
        out.write(0); // padding to an even offset
        w(0); // empty run block
        w(4, 0, 7); // type 7 is invalid
        StyleSheetContext ctx = new StyleSheetContext();
        DocumentSession s = reader(ctx);
        StyleSheet sheet = read(s, ctx);

        // Font defaults come from the header's font indexes: the first, 0, gives Arial and the
        // last, 3, gives Tahoma.
        assertEquals("Arial", ((FontRef) sheet.defaults.get(230)).getName());
        assertEquals("Tahoma", ((FontRef) sheet.defaults.get(270)).getName());
        assertEquals(5, sheet.defaults.get(50));
        assertFalse(sheet.defaults.contains(190));
        Style heading = sheet.getStyle(1, false);
        assertEquals("Heading 1", heading.name);
        assertSame(heading, sheet.aliases.get("H1"));
        assertEquals(1, heading.paragraphFormat.getDirect(1020));
        assertEquals(1, heading.paragraphFormat.getDirect(1000));
        assertEquals(12287, heading.linkedStyle);
        assertEquals(9, heading.priority);
        assertTrue(heading.hasUpe && heading.quickFormat);
        // The slot with the invalid type 7 leaves no style behind.
        assertNull(sheet.getStyle(2, false));
        // Latent entry 0 applies to Normal: unhideWhenUsed clears itself and semiHidden.
        Style normal = sheet.getStyle(0, false);
        assertTrue(normal.locked);
        assertEquals(99, normal.priority);
        assertFalse(normal.unhideWhenUsed);
        assertEquals(1, sheet.latentStyles.entries.size());
        // readStyles hands paragraph formats to the FormattingCache in s.index, so a format read
        // here is shared through that cache.
        assertTrue(((FormattingCache) s.index).formats.contains(heading.paragraphFormat));
    }

    @Test
    public void readStylesHeaderErrors() {
        // A default run block longer than the stream drops all defaults (EOFException).
        w(24, 0, 10, 0, 0, 15, 0, 0, 1, 2, 3, 0, 100, 0);
        StyleSheetContext ctx = new StyleSheetContext();
        StyleSheet sheet = read(reader(ctx), ctx);
        assertTrue(sheet.defaults.values.isEmpty());
        // A fixed count other than 15 leaves only Normal.
        out.reset();
        w(18, 1, 10, 0, 0, 14, 0, 0, 0, 0);
        sheet = read(reader(ctx), ctx);
        // The count goes through toList because StyleSheet is only iterable.
        assertEquals(1, ((ArrayList) toList(sheet)).size());
        // No stylesheet: nothing is read.
        DocumentSession s = reader(ctx);
        // ctx still carries the length set by the previous read, so it is reset to 0 here.
        ctx.header.section.length = 0;
        s.readStyles(new BinaryStream(new ByteCursor(new byte[0])), ctx);
        // With nothing read, the session's values stream is never set.
        assertNull(s.values);
    }

    @Test
    public void writeStreamReadsAParagraphRecordAndDropsABadOutlineLevel() {
        // Length 5, the word 3 (read into 1000), then 0x2403 with the one-byte operand 2 (read
        // into 1020).
        w(5, 3, 0x2403);
        out.write(2);
        DocumentSession s = reader(new StyleSheetContext());
        s.values = new BinaryStream(new ByteCursor(out.toByteArray()));
        ContentStream f = new ContentStream();
        // Set beforehand so the test can check that writeStream removes 1510.
        f.set(1510, 12);
        s.writeStream(f);
        assertEquals(3, f.getDirect(1000));
        assertEquals(2, f.getDirect(1020));
        assertNull(f.getDirect(1510));
    }

    private static ArrayList<Style> toList(StyleSheet sheet) {
        ArrayList<Style> list = new ArrayList<>();
        for (Style st : sheet) list.add(st);
        return list;
    }

    @Test
    public void addEmptyCharPadsOddGapsOnly() {
        // The cursor is positioned at the end of a 5-byte buffer. A call with 0 at odd position 5
        // adds one byte, so position and length both become 6; the following call with 2 leaves
        // the position at 6.
        ByteCursor c = new ByteCursor(new byte[5]);
        c.seek(5);
        DocumentSession.addEmptyChar(c, 0);
        assertEquals(6, c.position());
        assertEquals(6, c.length());
        DocumentSession.addEmptyChar(c, 2);
        assertEquals(6, c.position());
    }

    @Test
    public void writeStylesWritesTablesWithSortedStrings() {
        // getOrCreateEntry returns the same record for a repeated pair, and the first id is 1.
        // indexOfString numbers strings in first-seen order (b 0, a 1), and a repeat gets its old
        // index back.
        DocumentSession s = new DocumentSession();
        EntryRecord e = s.getOrCreateEntry("urn:x", "tag");
        assertSame(e, s.getOrCreateEntry("urn:x", "tag"));
        assertEquals(1, e.id);
        assertEquals(0, s.indexOfString("b"));
        assertEquals(1, s.indexOfString("a"));
        assertEquals(0, s.indexOfString("b"));
        // The group refers to the string indexes, keys 0 ("b") and values 1 ("a"). After
        // writeStyles sorts the strings these become 1 and 0.
        EntryGroup g = new EntryGroup();
        g.keys = new int[] {0};
        g.values = new int[] {1};
        g.state = 2;
        ((ArrayList) s.flags).add(g);
        ResourceFactory ids = (ResourceFactory) s.permissions;
        ids.items = new int[] {1, 2, 3};
        ids.count = 3;
        ((StringTableWriter) s.options).strings.add("Arial");
        StyleSheetContext ctx = new StyleSheetContext();
        ByteCursor c = new ByteCursor(new byte[0]);
        s.writeStyles(ctx, new BinaryStream(c));

        FileLayout l = ctx.layout;
        // Latent table 0 to 30, font table 30 to 48, an empty author table at 48, and the entry
        // table 48 to 102. This matches the 102-byte total asserted next.
        assertArrayEquals(new int[] {0, 30, 30, 18, 48, 0, 48, 54}, new int[] {l.latentTable.offset, l.latentTable.length,
                l.fontTable.offset, l.fontTable.length, l.authorTable.offset, l.authorTable.length, l.entryTable.offset, l.entryTable.length});
        assertEquals(102, c.length());
        assertEquals("a", s.getItemAt(0));
        // An index with no string returns the empty string.
        assertEquals("", s.getItemAt(2));
        assertArrayEquals(new int[] {1, 0}, new int[] {g.keys[0], g.values[0]});
        // The tail of the entry table, bytes 76 to 102, where each string is a one-unit length
        // followed by its UTF-16LE char, 'a' before 'b'.
        byte[] b = Arrays.copyOfRange(c.data, 76, 102);
        assertArrayEquals(new byte[] {12, 0, 0, 1, 0, 0, 2, 0, 1, 0, 'a', 0, 1, 0, 'b', 0, 2, 0, 1, 0, 0, 0, 1, 0, 0, 0}, b);
    }

    @Test
    public void writeStylesEmptyTablesWriteNothing() {
        // A fresh session has no strings, entries or ids, so writeStyles emits no bytes and leaves
        // every table length at 0.
        StyleSheetContext ctx = new StyleSheetContext();
        ByteCursor c = new ByteCursor(new byte[0]);
        new DocumentSession().writeStyles(ctx, new BinaryStream(c));
        assertEquals(0, c.length());
        assertEquals(0, ctx.layout.entryTable.length);
    }

    /**
     * A fixed line width of 1 and a fixed colour, so only distance and visibility vary between the
     * sides.
     */
    private static BorderLine border(double distance, boolean visible) {
        return new BorderLine() {
            public boolean isVisible() { return visible; }
            public double getDistance() { return distance; }
            public double getLineWidth() { return 1; }
            public int getColor() { return 0xFFFF0000; }
        };
    }

    /**
     * The CSS class prefix "d-" and the map 12 → "quote" make a character style with identifier 12
     * produce the class "d-quote".
     */
    private static DocumentSession exporter(DocumentContext doc, HtmlElement current) {
        DocumentSession s = new DocumentSession(0);
        s.permissions = doc;
        s.options = new ConfigOptions();
        HtmlWriter writer = new HtmlWriter();
        writer.output.current = current;
        s.renderer = writer;
        s.listener = new StyleResources();
        s.values = new ListResources();
        CssTheme theme = new CssTheme();
        theme.prefix = "d-";
        ClassNameMap names = new ClassNameMap();
        names.names.put(12, "quote");
        theme.classMap = names;
        s.trace = theme;
        return s;
    }

    @Test
    public void buildPageStyleTurnsFormattingIntoCss() {
        DocumentContext doc = new DocumentContext();
        Region section = new Region(doc);
        doc.appendChild(section);
        Element p = new Element(doc);
        section.appendChild(p);
        // The runs' own sizes (9pt and 24pt) are measured, not the paragraph mark's nor the next paragraph's runs.
        for (int halfPoints : new int[] {18, 48}) {
            TextRun run = new TextRun(doc, "r");
            // Sizes are in half-points: 18 → 9pt and 48 → 24pt. The largest run, 24pt, becomes the
            // font-size and the at-least line height.
            run.runFormat.set(190, halfPoints);
            p.appendChild(run);
        }
        Element next = new Element(doc);
        section.appendChild(next);
        next.appendChild(new TextRun(doc, "n"));
        ((TextRun) next.getFirstChild()).runFormat.set(190, 60);
        ContentStream f = p.formatting;
        // With 360 twips per 18pt (360 / 20), a first-line value of -360 is expected to come out
        // as text-indent -18pt and margin-left 18pt.
        f.set(1180, -360);
        f.set(1020, 3);
        f.set(1040, true);
        f.set(1470, false);
        // 360 comes out as line-height 150% (360 / 240), and as 18pt (360 / 20) when the rule is
        // exact.
        SpacingValue spacing = new SpacingValue(360);
        f.set(1430, spacing);
        f.set(1490, 0);
        Borders borders = new ShapeAdapter(f, doc.styles).getBorders();
        // Side i gets distance i, and only side 4 is visible; that is the between-border that
        // doubles the top distance of 3.
        for (int i = 0; i < 5; i++) borders.sides[i] = border(i, i == 4);
        // The last argument is the type the padding-top comment below refers to.
        CssDeclarations css = exporter(doc, null).buildPageStyle(p, f, 1);

        assertEquals("18pt", css.get("margin-left").text);
        assertEquals("0pt", css.get("margin-top").text);
        assertEquals("-18pt", css.get("text-indent").text);
        assertEquals("justify", css.get("text-align").text);
        assertEquals("avoid", css.get("page-break-inside").text);
        assertEquals("0", css.get("widows").text);
        assertEquals("150%", css.get("line-height").text);
        assertEquals("24pt", css.get("font-size").text);
        assertEquals("top", css.get("vertical-align").text);
        assertEquals("3pt", css.get("padding-top").text); // type 1: top distance, plus it again for a visible between-border
        assertEquals("#000000", css.get("border-top-color").text); // black without colour printing
        // At-least spacing is raised to the largest run; exact spacing writes its own height; unknown rules throw.
        spacing.rule = 0;
        assertEquals("24pt", exporter(doc, null).buildPageStyle(p, f, 1).get("line-height").text);
        spacing.rule = 1;
        assertEquals("18pt", exporter(doc, null).buildPageStyle(p, f, 1).get("line-height").text);
        spacing.rule = 5;
        try {
            exporter(doc, null).buildPageStyle(p, f, 1);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void appendStyleWritesClassAndOnlyWhatDiffers() {
        // The exporter writes attributes on its current element, so the results are read from p.
        HtmlElement html = new HtmlElement("html", null);
        HtmlElement p = new HtmlElement("p", html);
        DocumentContext doc = new DocumentContext();
        DocumentSession s = exporter(doc, p);
        // A run's formatting: its character style's class, its size and font.
        RunAttributes run = new RunAttributes(doc.styles);
        run.set(50, 12);
        run.set(190, 24);
        run.set(230, FontRef.of("Arial"));
        // 24 half-points gives font-size 12pt, and style 12 gives class d-quote.
        s.appendStyle(new ShapeAdapter(run, doc), 0, 0, null);
        assertEquals("d-quote", p.attributes.get("class"));
        assertEquals("font-size: 12pt; font-family: Arial", p.attributes.get("style"));
        // With a stack, an inherited value equal to the initial one is dropped and blocks get zero margins.
        s.log = new StyleStack();
        CssDeclarations css = new CssDeclarations();
        css.setString("color", "black");
        css.setLength("margin-left", 0, 4);
        s.applyCssStyle(css);
        assertEquals("margin-left: 0pt; margin-top: 0pt; margin-bottom: 0pt", p.attributes.get("style"));
        // A plain hr under a centred body: no border style of its own (none, not inset), so no colours.
        HtmlElement body = new HtmlElement("body", html), hr = new HtmlElement("hr", body);
        StyleStack stack = (StyleStack) s.log;
        CssDeclarations centred = new CssDeclarations();
        centred.setString("text-align", "center");
        // The body's centred alignment is pushed so the hr inherits it.
        stack.push(body, centred.builder.build());
        ((HtmlWriter) s.renderer).output.current = hr;
        css = new CssDeclarations();
        css.setPercent(80, "width");
        s.applyCssStyle(css);
        assertEquals("width: 80%", hr.attributes.get("style"));
        ((HtmlWriter) s.renderer).output.current = p;
        // A null declaration set removes the style attribute.
        s.applyCssStyle(null);
        assertNull(p.attributes.get("style"));
        // A default style (identifier 0 to 6) and an empty class name write no class.
        s.checkClassStyle(new Element(doc));
        assertNull(p.attributes.get("class"));
        s.writeClassAttr("");
        assertNull(p.attributes.get("class"));
    }
}
