package app.core;

import static org.junit.Assert.*;

import app.layout.ShapeAdapter;
import app.parser.XmlInput;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.Test;
import pdf.core.MemoryStream;
import pdf.core.PointCodec;
import pdf.core.Rect2;

public class CoreJobsTest {
    private static byte[] header(int verInst, int type, int length) {
        return new byte[] {(byte) verInst, (byte) (verInst >> 8), (byte) type, (byte) (type >> 8), (byte) length, (byte) (length >> 8), 0, 0};
    }

    private static byte[] concat(byte[]... parts) {
        MemoryStream s = new MemoryStream(new byte[0], true);
        for (byte[] p : parts) s.write(p, 0, p.length);
        byte[] out = new byte[(int) s.length()];
        s.seek(0);
        s.read(out, 0, out.length);
        return out;
    }

    @Test
    public void compositeRecordReadsAndWritesItsChildren() {
        byte[] data = concat(header(0x2F, 1000, 22), header(0, 2000, 4), new byte[] {1, 2, 3, 4}, header(0x10, 2001, 2), new byte[] {5, 6});
        CompositeAction c = (CompositeAction) Helpers.readRecord(new MemoryStream(data, false));
        assertEquals(2, c.header.instance);
        assertEquals(2, c.childCount());
        assertSame(c.children.get(0), c.findChild(Helpers.Atom.class));
        assertNull(c.findChild(Helpers.Container.class));
        assertTrue(c.toString().contains("Start\n") && c.toString().endsWith("End\n"));
        SaveContext out = new SaveContext();
        out.stream = new MemoryStream(new byte[0], true);
        c.write(out);
        MemoryStream written = (MemoryStream) out.stream;
        byte[] back = new byte[(int) written.length()];
        written.seek(0);
        written.read(back, 0, back.length);
        assertArrayEquals(data, back);
    }

    @Test
    public void shortInputStopsAtTheEndOfData() {
        // The header claims 40 bytes; the only child is cut after 2 of its 4 bytes.
        byte[] data = concat(header(0xF, 1000, 40), header(0, 2000, 4), new byte[] {1, 2});
        CompositeAction c = (CompositeAction) Helpers.readRecord(new MemoryStream(data, false));
        assertEquals(1, c.childCount());
        assertArrayEquals(new byte[] {1, 2}, ((Helpers.Atom) c.children.get(0)).data);
        try {
            Helpers.readRecord(new MemoryStream(new byte[3], false));
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void tablesAndSettings() {
        ShapeAdapter d35 = (ShapeAdapter) TableDefinitions.DEFINITIONS.get(35);
        assertEquals(17, d35.kind);
        assertEquals(Colors.THEME, ((LineStyle) d35.source).style);
        assertEquals(-0.25, ((LineStyle) d35.source).color, 1e-9);
        assertNull(((FillStyle) ((ShapeAdapter) TableDefinitions.DEFINITIONS.get(42)).helper).color);
        assertEquals(18, TableDefinitions.DEFINITIONS.size());
        Border b3 = (Border) ((ShapeAdapter) ConfigTable.TABLE.get(3)).helper;
        assertEquals(Metrics.DEFAULT_SIDES, b3.sides);
        assertEquals(0.25, b3.width.value, 1e-9);
        assertFalse(((Border) ((ShapeAdapter) ConfigTable.TABLE.get(0x21)).helper).isVisible());
        assertEquals(1, ((FillMode) ((ShapeAdapter) ConfigTable.TABLE.get(0x12)).context).mode);
        Settings s = DefaultSettings.instance.getInstance();
        assertEquals(11, s.values.size());
        assertEquals(4, s.values.get(31205));
        assertEquals(Arrays.asList("commentEx"), CommentOptions.OPTION_NAMES.names);
        assertEquals("noVBand", TableStyleOptions.OPTION_NAMES.names.get(5));
    }

    @Test
    public void valuesAndFilters() {
        TextValue a = new TextValue(" Key "), b = new TextValue("key");
        assertTrue(a.isEqualTo(b));
        assertEquals(a.hashCode(), b.hashCode());
        StringBuilder sb = new StringBuilder();
        new ExprPair(new TextValue("a\"b"), b).appendTo(sb);
        assertEquals("\"a\\\"b\"\"key\"", sb.toString());

        ValueContainer owner = new ValueContainer();
        ValueList list = new ValueList(1, 0) {
        };
        list.owner = owner;
        list.insertItem(-1, "x");
        list.insertItem(3, "y");
        list.insertItem(0, 5);
        assertEquals(Arrays.asList(5, null, null, "y"), list.items);
        assertEquals("y, x, ", list.getText());
        assertEquals(3, owner.changeCount);
        ValueList copy = (ValueList) list.copyWithoutOwner();
        copy.insertItem(-1, "z");
        assertEquals(4, list.size());
        assertNull(copy.owner);
        assertEquals(3, owner.changeCount);
        assertSame(owner, new CountedState(owner).owner);
        assertEquals(Arrays.asList(2, 3), new ListSlice(new ArrayList<>(Arrays.asList(1, 2, 3, 4)), 1, 3, true, false).elements);

        Payload p = new Payload();
        assertEquals(3, p.hashCode());
        p.payload = new PayloadData(new byte[] {1});
        Payload q = (Payload) p.copy();
        assertNotSame(p.payload, q.payload);
        assertEquals(p, q);
        q.payload.bytes[0] = 2;
        assertNotEquals(p, q);

        FilterRule rule = new FilterRule(new RuleTarget(), 0);
        TextDocument doc = new TextDocument();
        assertTrue(rule.isAcceptable(new TextRun(doc, "r")));
        assertFalse(rule.isAcceptable(new Paragraph(doc)));
        assertTrue(rule.isAcceptable(new DocumentNode(doc, 29) {
        }));
        Visitor v = new Visitor();
        assertEquals(0, rule.acceptVisitor(v));
        assertEquals(2, rule.visitWith(v));
        assertTrue(rule.accepts(v));
        PassthroughFilter pass = new PassthroughFilter();
        assertEquals(1, pass.acceptVisitor(v));
        assertTrue(pass.accepts(v));
        assertFalse(pass.isAcceptable(new TextRun(doc, "r")));
        assertEquals(3, v.visited.size());
    }

    private static Row row(CellValue... cells) {
        Row r = new Row();
        r.cells.addAll(Arrays.asList(cells));
        return r;
    }

    @Test
    public void layoutState() {
        RenderState st = new RenderState();
        st.stack = new pdf.core.ObjectStack();
        LayoutCell root = new LayoutCell(), kept = new LayoutCell(), empty = new LayoutCell();
        st.pushState(root);
        st.pushRow(kept);
        st.pushRow(new LayoutCell());
        st.popRow();
        st.popRow();
        st.pushRow(empty);
        st.popRow();
        // An empty row is dropped only when it is not its parent's first child.
        assertEquals(Arrays.asList(kept), root.children);
        assertEquals(1, kept.children.size());

        st.bounds = new Rect2();
        assertTrue(st.fitsBounds(PointCodec.pack(-5, 99)));
        st.bounds.width = st.bounds.height = 10;
        assertTrue(st.fitsBounds(PointCodec.pack(10, 0)));
        assertFalse(st.fitsBounds(PointCodec.pack(5, 11)));
        st.columns = new LayoutCell[2];
        assertSame(st.cellAt(1), st.cellAt(1));
        st.stamp = Float.floatToIntBits(10f) & 0xFFFFFFFFL;
        st.metrics = new Metrics();
        st.metrics.margin = 3;
        assertEquals(8f, st.computeHeight(), 0);

        MaxWidthCell cell = new MaxWidthCell();
        cell.rows.add(row(new CellValue("a", 5), new CellValue(null, 9)));
        cell.rows.add(row(new CellValue("b", 7)));
        cell.rows.add(row());
        assertEquals(7f, cell.computeMaxWidth(), 0);
        cell.rows.get(0).cells.get(0).width = 50;
        assertEquals(7f, cell.computeMaxWidth(), 0);
        cell.owner = new Element.Owner();
        StyleRef style = new StyleRef("s");
        cell.owner.styles.put(9L << 32 | 2, style);
        cell.key.values.addAll(Arrays.asList(2, 9));
        assertSame(style, cell.getVariantStyle());
        Element grid = new Element() {
            @Override
            public int getKind() {
                return 7;
            }
        };
        grid.rows.add(row(null, null, null, null));
        st.owner = new Layout();
        st.owner.document.body.elements.addAll(Arrays.asList(cell, grid));
        assertEquals(4, st.maxCellCount());

        long p = new ScaledPositionCalc().computePosition(10, 5, 7, PointCodec.pack(100, 3));
        assertTrue(PointCodec.samePoint(PointCodec.pack(85, 7), p));
    }

    private static DocumentReader reader(String ns) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        String xml = "<w:recipients xmlns:w='" + ns + "' id='r1'><w:recipientData name='a'><w:column/></w:recipientData>"
                + "<w:other name='x'/><w:recipientData name='b'/></w:recipients>";
        return new DocumentReader(new XmlInput(f.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement()));
    }

    @Test
    public void recipientsAreReadFromXml() throws Exception {
        DocumentReader r = reader(Namespaces.forMode(1, false));
        ElementVisitor v = new ElementVisitor();
        new RecipientProcessor().process(r, v);
        assertEquals(Arrays.asList("a", "b"), v.seen);
        assertEquals("r1", r.id);
        assertEquals(1, r.ended);
        // The strict format expects the other namespace, so nothing is read.
        DocumentReader strict = reader(Namespaces.forMode(1, false));
        strict.options.format = 2;
        new RecipientProcessor().process(strict, v);
        assertEquals(2, v.seen.size());
        assertEquals(1, strict.ended);
    }

    @Test
    public void disposerNotifiesOnce() {
        ArrayList<Integer> statuses = new ArrayList<>();
        StreamContext ctx = new StreamContext();
        DictionaryEntry entry = new DictionaryEntry();
        IntHolder c = new IntHolder();
        c.value = 3;
        entry.attributes.put("\\c", c);
        ctx.source = entry;
        ctx.closeHandler = statuses::add;
        StreamDisposer d = new StreamDisposer();
        d.context = ctx;
        d.dispose();
        d.dispose();
        ctx.closeHandler = statuses::add;
        c.value = 0;
        d.dispose();
        ctx.source = new StreamContext.Source(5);
        ctx.closeHandler = statuses::add;
        d.dispose();
        assertEquals(Arrays.asList(1, 2, 2), statuses);
    }
}
