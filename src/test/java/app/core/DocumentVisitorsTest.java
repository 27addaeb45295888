package app.core;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class DocumentVisitorsTest {
    private final TextDocument doc = new TextDocument();

    private Paragraph para(CompositeNode parent, int level, String... texts) {
        Paragraph p = (Paragraph) parent.appendChild(new Paragraph(doc));
        if (level > 0) p.attributes.set(1000, level);
        for (String t : texts) p.appendChild(new TextRun(doc, t));
        return p;
    }

    static final class Collect extends AbstractMatcher {
        final ArrayList<Integer> types = new ArrayList<>();

        Collect(int... allowed) {
            super(allowed);
        }

        @Override
        public void onMatch() {
            types.add(((FieldStart) getMatchPosition().node).fieldType);
        }
    }

    @Test
    public void matcherReportsFieldsOfAllowedTypes() {
        Paragraph p = para(doc, 0);
        p.appendChild(new FieldStart(doc, 33));
        p.appendChild(new TextRun(doc, "PAGE"));
        p.appendChild(new FieldSeparator(doc));
        p.appendChild(new TextRun(doc, "4"));
        p.appendChild(new FieldEnd(doc, true));
        p.appendChild(new FieldStart(doc, 88));
        p.appendChild(new FieldEnd(doc, false));
        Collect only33 = new Collect(33);
        only33.visitRange(new NodeRange(p, p));
        // The disallowed field is consumed without a callback.
        assertEquals(Arrays.asList(33), only33.types);
        assertEquals(0, only33.stack.size());
        Collect any = new Collect();
        any.visitRange(new NodeRange(p, p));
        assertEquals(Arrays.asList(33, 88), any.types);
    }

    @Test
    public void markersInsideANestedStoryNeverPairWithOuterOnes() {
        Paragraph p = para(doc, 0);
        p.appendChild(new FieldStart(doc, 1));
        Story story = (Story) p.appendChild(new Story(doc));
        Paragraph inner = para(story, 0);
        inner.appendChild(new FieldEnd(doc, false));
        inner.appendChild(new FieldStart(doc, 2));
        p.appendChild(new FieldEnd(doc, false));
        Collect m = new Collect();
        m.visitRange(new NodeRange(p, p));
        assertEquals(Arrays.asList(1), m.types);
    }

    @Test
    public void numbererSplitsAtSectionsAndOutlineParagraphs() throws Exception {
        SectionNode s1 = (SectionNode) doc.appendChild(new SectionNode(doc));
        StoryNode body = (StoryNode) s1.appendChild(new StoryNode(doc));
        para(body, 1, "Title");
        para(body, 0, "Intro");
        Paragraph chapter = para(body, 2, "Chapter");
        chapter.appendChild(new BookmarkStart(doc, "bm", 0));
        para(body, 1, " \t");
        para(body, 4, "Too deep");
        TableNode table = (TableNode) body.appendChild(new TableNode(doc));
        para(table, 1, "In a table");
        CommentAnnotation comment = (CommentAnnotation) body.appendChild(new CommentAnnotation(doc, new Story(doc)));
        para(comment, 1, "In a comment");
        SectionNode s2 = (SectionNode) doc.appendChild(new SectionNode(doc));
        para(s2, 0, "Next");

        BookmarkNumberer n = new BookmarkNumberer();
        n.baseName = "doc";
        n.prefix = "p";
        n.suffix = ".htm";
        n.options = new ExportOptions();
        n.options.flags = 8;
        n.options.outlineLevel = 3;
        n.entries = new ArrayList();
        n.index = -1;
        ArrayList<String> names = new ArrayList<>();
        n.writer = (parent, end, name) -> names.add(name + "@" + parent.label);
        doc.accept(n);

        // The first paragraph opens no entry: nothing precedes it in its section.
        BookmarkEntry e0 = n.nextEntry(), e1 = n.nextEntry(), e2 = n.nextEntry();
        assertNull(n.nextEntry());
        assertEquals(3, n.entries.size());
        assertSame(s1, e0.start);
        assertEquals("doc.htm", e0.fullName);
        assertEquals("p", e0.label);
        assertSame(chapter, e0.end);
        assertSame(chapter, e1.start);
        assertEquals("doc-01.htm", e1.fullName);
        assertEquals("p-01", e1.label);
        assertSame(s2, e2.start);
        assertEquals("doc-02.htm", e2.fullName);
        assertEquals(Arrays.asList("bm@p-01"), names);
        assertEquals(0, n.depth);
    }

    @Test
    public void numberedEntriesStartAtPrecedingEmptyParagraphs() throws Exception {
        SectionNode s = (SectionNode) doc.appendChild(new SectionNode(doc));
        para(s, 0, "Intro");
        Paragraph blank = para(s, 0, " ");
        Paragraph heading = para(s, 1, "Heading");
        BookmarkNumberer n = new BookmarkNumberer();
        n.options = new ExportOptions();
        n.options.flags = 8;
        n.options.outlineLevel = 9;
        n.entries = new ArrayList();
        n.numbered = true;
        s.accept(n);
        assertSame(blank, ((BookmarkEntry) n.entries.get(1)).start);
        // A page break before the heading stops the walk back.
        heading.attributes.set(ParagraphRules.PAGE_BREAK_BEFORE, true);
        n.entries.clear();
        s.accept(n);
        assertSame(heading, ((BookmarkEntry) n.entries.get(1)).start);
    }

    @Test
    public void fieldCodesAreSkipped() throws Exception {
        SectionNode s = (SectionNode) doc.appendChild(new SectionNode(doc));
        Paragraph p = para(s, 0, "x");
        p.appendChild(new FieldStart(doc, 1));
        p.appendChild(new BookmarkStart(doc, "code", 0));
        p.appendChild(new FieldEnd(doc, false));
        p.appendChild(new BookmarkStart(doc, "after", 0));
        BookmarkNumberer n = new BookmarkNumberer();
        n.options = new ExportOptions();
        n.entries = new ArrayList();
        ArrayList<String> names = new ArrayList<>();
        n.writer = (parent, end, name) -> names.add(name);
        s.accept(n);
        assertEquals(Arrays.asList("after"), names);
    }

    @Test
    public void commentRules() {
        CommentAnnotation c = new CommentAnnotation(doc, new Story(doc));
        CommentAnnotation d = new CommentAnnotation(doc, new Story(doc));
        assertEquals(-1, c.getIndex());
        assertEquals(19, c.getNodeType());
        assertEquals(c.getLevel() + 1, d.getLevel());
        assertSame(ColorValue.AUTO, c.color);
        int rev = doc.revision;
        c.assignIndex(3);
        c.setLevel(7);
        assertEquals(3, c.getIndex());
        assertEquals(rev + 2, doc.revision);
        c.setAuthor("");
        try {
            c.setInitial(null);
            fail();
        } catch (NullPointerException expected) {
            assertEquals("", c.initial);
        }
    }

    @Test
    public void pageTextIsTheListLabel() {
        ListDefinition list = new ListDefinition(4);
        list.patterns[1] = "%1.%2)";
        list.styles[1] = 1;
        doc.lists.add(list);
        Paragraph p = new Paragraph(doc);
        p.attributes.set(1120, 4);
        p.attributes.set(1110, 1);
        PageText t = new PageText();
        t.node = p;
        assertEquals("1.a)", t.getText());
        NodeRange r = t.createRange();
        assertEquals("1.a)", r.start.getText());
        assertFalse(p.hasChildNodes());
        assertSame(NodeRange.EMPTY, t.insertBookmark("b"));
        assertEquals(2, p.children.size());
        assertSame(p.children.get(0).nextSibling, p.children.get(1));
        try {
            t.getPageNumber();
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
