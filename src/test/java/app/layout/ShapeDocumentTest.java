package app.layout;

import static org.junit.Assert.*;

import app.core.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import pdf.core.OleStorage;

public class ShapeDocumentTest {
    private final TextDocument doc = new TextDocument();

    private Style style(int type, int index, int identifier) {
        Style style = new Style(doc, type, index, identifier);
        doc.styles.list.add(style);
        return style;
    }

    @Test
    public void runFormatReadsDirectThenStyleThenDefaults() {
        style(2, 10, 10).runAttributes.set(60, TriState.of(true));
        ShapeAdapter run = new ShapeAdapter(new RunAttributes(doc.styles), doc);
        assertTrue(run.isBold());
        assertFalse(run.isItalic());
        assertEquals(10.0, run.getFontSize(), 0);
        assertEquals("Times New Roman", run.getAsciiFontName());
        run.setBold(false);
        run.setItalic(true);
        run.setFontSize(7);
        run.setFontName("Arial");
        assertEquals(2, run.getFontStyle());
        assertEquals(7.0, run.getFontSize(), 0);
        assertEquals("Arial", run.getFontName(1));
        assertSame(run.getBorders(), run.getDirectAttribute(370));
        run.setVerticalAlignment(2);
        assertTrue(run.isSubscript());
        assertEquals(7 * 0.62, run.getEffectiveFontSize(), 1e-6);
    }

    @Test
    public void runFontsStylesAndFills() {
        doc.getFontTable().add(new TableEntry("SimSun"));
        TextRunAttributes attrs = new TextRunAttributes(doc.styles, "\u4e2d");
        attrs.set(235, new FontName(null, 0));
        ShapeAdapter run = new ShapeAdapter(attrs, doc);
        assertEquals("SimSun", run.getFontNameForText());
        attrs.text = "\u2026";
        assertEquals("Times New Roman", run.getFontNameForText());
        attrs.set(400, 1);
        assertEquals("SimSun", run.getFontNameForText());

        Style chars = style(2, 11, 11);
        run.setStyle(chars);
        assertSame(chars, run.getStyle());
        assertThrows(IllegalArgumentException.class, () -> run.setStyle(style(1, 12, 12)));
        assertThrows(IllegalArgumentException.class, () -> run.setStyle(new Style(new TextDocument(), 2, 1, 1)));
        assertThrows(IllegalStateException.class, () -> run.setFill(new Fill(2)));
        Fill fill = new Fill(1);
        run.setFill(fill);
        assertSame(run, fill.owner);
        assertSame(fill, run.getAttribute(830));
    }

    @Test
    public void paragraphFormatReadsDirectThenStyleThenDefaults() {
        Style normal = style(1, 0, 0);
        normal.paragraphAttributes.set(1150, 720);
        ParagraphAttributes attrs = new ParagraphAttributes(doc.styles);
        ShapeAdapter para = new ShapeAdapter(attrs, doc.styles);
        assertEquals(36.0, para.getIndentLeft(), 0);
        assertEquals(12.0, para.getLineSpacing(), 0);
        assertEquals(9, para.getOutlineLevel());
        para.setIndentLeft(18);
        para.setFirstLineIndent(-9);
        para.setSpaceAfter(6);
        para.setAlignment(1);
        assertEquals(18.0, para.getIndentLeft(), 0);
        assertEquals(-9.0, para.getFirstLineIndent(), 0);
        assertEquals(6.0, para.getSpaceAfter(), 0);
        assertEquals(1, para.getAlignment());
        assertSame(para, para.getFrame().owner);
        assertSame(ParagraphDefaults.DEFAULTS, para.getDefaults());
        para.clearFormatting();
        assertEquals(36.0, para.getIndentLeft(), 0);
        assertEquals(0.0, para.getSpaceAfter(), 0);
    }

    @Test
    public void paragraphStylesAndSharedDefaults() {
        Style normal = style(1, 0, 0);
        Style heading = style(1, 5, 1);
        ShapeAdapter para = new ShapeAdapter(new ParagraphAttributes(doc.styles), doc.styles);
        assertSame(normal, para.getStyle());
        para.setStyleByIdentifier(1);
        assertSame(heading, para.getStyle());
        assertThrows(IllegalArgumentException.class, () -> para.setStyle(style(2, 6, 6)));
        ParagraphAttributes revised = new ParagraphAttributes(doc.styles);
        revised.formatOverrides.put(0, 5);
        assertSame(heading, new ShapeAdapter(revised, doc.styles).getStyle());

        para.setBorderWidth(1.5);
        assertEquals(1.5, para.getBorderWidth(), 0);
        assertEquals(0.0, new ShapeAdapter(new ParagraphAttributes(doc.styles), doc.styles).getBorderWidth(), 0);
        TwipsValue shared = (TwipsValue) ParagraphDefaults.INSTANCE.getDefault(1650);
        assertThrows(IllegalStateException.class, shared::checkWritable);
    }

    /** A compound file whose streams all sit in the mini stream: sector 0 FAT, 1 directory, 2 mini FAT, 3.. mini stream. */
    static byte[] compoundFile(String[] names, byte[][] streams) {
        int minis = 0;
        for (byte[] s : streams) {
            minis += (s.length + 63) / 64;
        }
        int sectors = (minis * 64 + 511) / 512;
        ByteBuffer b = ByteBuffer.allocate(512 * (4 + sectors)).order(ByteOrder.LITTLE_ENDIAN);
        b.putLong(0, 0xE11AB1A1E011CFD0L).putShort(0x1A, (short) 3).putShort(0x1C, (short) 0xFFFE);
        b.putShort(0x1E, (short) 9).putShort(0x20, (short) 6).putInt(0x2C, 1).putInt(0x30, 1);
        b.putInt(0x38, 4096).putInt(0x3C, 2).putInt(0x40, 1).putInt(0x44, -2).putInt(0x4C, 0);
        for (int i = 1; i < 109; i++) {
            b.putInt(0x4C + 4 * i, -1);
        }
        for (int i = 0; i < 128; i++) {
            b.putInt(512 + 4 * i, i == 0 ? -3 : i < 3 || i == 2 + sectors ? -2 : i < 3 + sectors ? i + 1 : -1);
        }
        entry(b, 0, "Root Entry", 5, 1, 3, minis * 64);
        for (int i = 0, mini = 0; i < names.length; i++) {
            entry(b, i + 1, names[i], 2, -1, streams[i].length == 0 ? -2 : mini, streams[i].length);
            b.putInt(1024 + 128 * (i + 1) + 0x48, i + 1 < names.length ? i + 2 : -1);
            int n = (streams[i].length + 63) / 64;
            for (int k = 0; k < n; k++) {
                b.putInt(1536 + 4 * (mini + k), k == n - 1 ? -2 : mini + k + 1);
            }
            b.position(2048 + 64 * mini);
            b.put(streams[i]);
            mini += n;
        }
        return b.array();
    }

    private static void entry(ByteBuffer b, int id, String name, int type, int child, int start, int size) {
        int at = 1024 + 128 * id;
        b.position(at);
        b.put(name.getBytes(StandardCharsets.UTF_16LE));
        b.putShort(at + 0x40, (short) (name.length() * 2 + 2)).put(at + 0x42, (byte) type);
        b.putInt(at + 0x44, -1).putInt(at + 0x48, -1).putInt(at + 0x4C, child).putInt(at + 0x74, start).putInt(at + 0x78, size);
    }

    private static byte[] oleNative(byte[] data) {
        byte[] label = "a.txt\0C:\\a.txt\0".getBytes(StandardCharsets.US_ASCII);
        byte[] temp = "C:\\T\\a.txt\0".getBytes(StandardCharsets.US_ASCII);
        int size = 2 + label.length + 4 + 4 + temp.length + 4 + data.length;
        ByteBuffer b = ByteBuffer.allocate(4 + size).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(size).putShort((short) 2).put(label).putShort((short) 0).putShort((short) 3);
        return b.putInt(temp.length).put(temp).putInt(data.length).put(data).array();
    }

    @Test
    public void oleObjectAttributesAndPackageStream() throws Exception {
        byte[] file = compoundFile(new String[] {"\u0001Ole10Native", "\u0003ObjInfo"},
                new byte[][] {oleNative(new byte[] {7, 8, 9}), {0x40, 0x10, 0, 0, 0, 0}});
        ShapeAdapter ole = new ShapeAdapter(new DrawingShape(doc, 1, 75), 0);
        ole.setOleData(new EmbeddedOleData(new OleStorage(file)));
        ole.setProgId("Package");
        assertEquals(true, ole.getShapeAttribute(826));
        assertNull(ole.getLinkedOleData());
        assertArrayEquals(new byte[] {7, 8, 9}, (byte[]) ole.getOleNativeData().second);
        assertEquals("C:\\a.txt", ole.getOleNativeData().third);
        assertFalse(ole.hasSourceFile());
        ole.setSourceFile("b.bin");
        assertEquals("b.bin", ole.getSourceFile());
        assertEquals(1, ole.getOleAspect());
        ole.setOleAspect(4);
        assertEquals(4, ole.getOleAspect());

        ShapeAdapter linked = new ShapeAdapter(new DrawingShape(doc, 2, 75), 0);
        linked.setOleData(new LinkedOleData());
        assertNull(linked.getEmbeddedOleData());
        assertThrows(NullPointerException.class, () -> linked.setOleData(null));
        ShapeAdapter plain = new ShapeAdapter(new DrawingShape(doc, 3, 75), 0);
        plain.setOleData(new EmbeddedOleData(new OleStorage(compoundFile(new String[] {"\u0003ObjInfo"}, new byte[][] {{0x40, 0}}))));
        assertEquals(false, plain.getShapeAttribute(826));
        assertThrows(java.io.IOException.class, () -> new OleStorage(new byte[512]));
    }

    private DrawingShape box(int id, byte markup) {
        DrawingShape shape = new DrawingShape(doc, id, 202);
        shape.markupLanguage = markup;
        shape.appendChild(new Paragraph(doc));
        doc.appendChild(shape);
        return shape;
    }

    private static void assertLinkError(String message, DrawingShape from, DrawingShape to) {
        assertEquals(message, assertThrows(IllegalArgumentException.class, () -> from.getTextBox().linkTo(to.getTextBox())).getMessage());
    }

    @Test
    public void linkedTextBoxesChainAndBreak() {
        DrawingShape a = box(1, (byte) 0), b = box(2, (byte) 0), c = box(3, (byte) 0);
        a.getTextBox().linkTo(b.getTextBox());
        b.getTextBox().linkTo(c.getTextBox());
        assertTrue(ShapeAdapter.sameLinkTarget(a, b));
        assertEquals(2, c.linkSequence);
        assertLinkError("This textbox already has a link.", a, box(4, (byte) 0));
        assertLinkError("Target textbox must not be a part of another linked chain.", box(5, (byte) 0), b);
        assertLinkError("Invalid target textbox.", a, a);
        DrawingShape full = box(6, (byte) 0);
        ((CompositeNode) full.children.get(0)).appendChild(new DocumentNode(doc, 0) {
            @Override
            public String getText() {
                return "x";
            }
        });
        assertLinkError("Target textbox must be empty.", box(7, (byte) 0), full);
        assertLinkError("Source and target textboxes must use the same markup language (DML/VML).", box(8, (byte) 0), box(9, (byte) 1));
        assertLinkError("Parent document of the linked textboxes must be the same.", box(10, (byte) 0), new DrawingShape(new TextDocument(), 11, 202));

        c.getTextBox().breakForwardLink();
        assertTrue(ShapeAdapter.sameLinkTarget(b, c));
        b.getTextBox().breakForwardLink();
        assertTrue(ShapeAdapter.sameLinkTarget(a, b));
        assertEquals(0, c.linkedChainId + c.linkChainId + c.linkSequence);
        a.getTextBox().linkTo(null);
        assertFalse(ShapeAdapter.sameLinkTarget(a, b));
    }

    @Test
    public void dmlLinkIsMirroredToTheVmlFallback() {
        DrawingShape a = box(1, (byte) 0), b = box(2, (byte) 0);
        DrawingShape va = new DrawingShape(doc, 11, 202), vb = new DrawingShape(doc, 12, 202);
        va.markupLanguage = vb.markupLanguage = 1;
        assertNull(ShapeAdapter.linkedShapeOf(a));
        a.fallback = va;
        b.fallback = vb;
        assertSame(va, ShapeAdapter.linkedShapeOf(a).source);
        a.getTextBox().linkTo(b.getTextBox());
        assertEquals(12, va.getNextShapeId());
        assertTrue(ShapeAdapter.sameLinkTarget(va, vb));
        va.getTextBox().breakForwardLink();
        assertEquals(0, va.getNextShapeId());
    }

    @Test
    public void rtfRunFontAttributes() {
        RtfRunProperties props = new RtfRunProperties();
        props.latinAttributes.add(new AttributeEntry(60, TriState.of(true)));
        props.latinAttributes.add(new AttributeEntry(190, 24));
        props.latinAttributes.add(new AttributeEntry(230, FontName.parse("Arial")));
        props.latinAttributes.add(new AttributeEntry(340, 1049));
        props.latinAttributes.add(new AttributeEntry(390, 2052));
        props.complexAttributes.add(new AttributeEntry(260, TriState.of(false)));
        props.complexAttributes.add(new AttributeEntry(350, 20));
        props.complexAttributes.add(new AttributeEntry(270, FontName.parse("Arial")));
        props.complexAttributes.add(new AttributeEntry(380, 1025));
        FontIndexer fonts = new FontIndexer();
        fonts.indexOf(FontName.parse("Times New Roman"));
        RtfWriter writer = new RtfWriter();
        new ShapeAdapter(0, props, fonts, writer).writeFontGroups("{\\rtlch", "}{\\ltrch", true, false);
        assertEquals("{\\rtlch\\ai0\\afs20\\af1\\alang1025}{\\ltrch\\b\\fs24\\lang1049\\langnp1049\\langfe2052\\langfenp2052",
                writer.out.toString());
        props.suppressLanguage = true;
        writer.out.setLength(0);
        new ShapeAdapter(0, props, fonts, writer).writeFontAttributes(false, false);
        assertEquals("\\b\\fs24\\lang1024\\langnp1049\\langfe1024\\langfenp2052", writer.out.toString());
    }

    @Test
    public void xmlRunWriter() {
        ShapeAdapter run = new ShapeAdapter(new RunAttributes(doc.styles), doc);
        run.setFontName("Arial");
        run.setBold(true);
        run.setFontSize(12);
        XmlWriter xml = new XmlWriter();
        ShapeAdapter writer = new ShapeAdapter(0, doc, xml, new WriterContext());
        writer.writeRun(run, "a<b", 0);
        assertEquals("<Run FontFamily=\"Arial\" FontSize=\"16\" FontWeight=\"Bold\">a&lt;b</Run>", xml.out.toString());
        run.setHidden(true);
        writer.writeRun(run, "x", 0);
        run.setHidden(false);
        run.setFontName("Symbol");
        writer.writeRun(run, "\uf061", 0);
        assertTrue(xml.out.toString().endsWith("</Run><Run FontFamily=\"Symbol\" FontSize=\"16\" FontWeight=\"Bold\">a</Run>"));
    }

    @Test
    public void childNodesAndListDefinition() {
        Paragraph p1 = new Paragraph(doc);
        doc.appendChild(p1);
        DrawingShape shape = new DrawingShape(doc, 1, 202);
        doc.appendChild(shape);
        Paragraph p2 = (Paragraph) shape.appendChild(new Paragraph(doc));
        ShapeAdapter view = new ShapeAdapter(doc, 0);
        NodeListView nodes = view.getChildNodes();
        assertSame(nodes, view.getChildNodes());
        assertSame(p1, nodes.iterator.next());
        assertSame(p2, nodes.iterator.next());
        assertFalse(nodes.iterator.hasNext());

        DefinitionTable lists = new DefinitionTable();
        lists.add(new TableEntry("a"));
        lists.add(new TableEntry("b"));
        ListFormat format = new ListFormat();
        assertNull(new ShapeAdapter(format, lists).getListDefinition());
        assertEquals(0, format.listId.value);
        format.listId.value = 2;
        assertSame(lists.get(1), new ShapeAdapter(format, lists).getListDefinition());
        assertNull(new ShapeAdapter(null, lists).getListDefinition());
    }
}
