/*
 * Paragraph node with its own formatting; sibling and leaf walks use the parent's child list, and
 * Owner packs style id and variant into one long key.
 */
package app.core;

import app.layout.ShapeAdapter;
import app.media.MediaModifiers;
import pdf.core.Bounds;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A paragraph (node type 8): its formatting and the run formatting of its mark; as a table or
 * chart element, rows of cells, a key and styles looked up through its owner.
 */
public class Element extends CompositeNode {
    public final ContentStream formatting;
    public final RunFormat runFormat = new RunFormat();

    public Element() {
        this(null);
    }

    public Element(DocumentBase document) {
        super(document, 8);
        // A detached element gets formatting with no styles, which makes getStyle fall back to
        // Normal.
        formatting = new ContentStream(document == null ? null : document.styles);
    }

    public DocumentNode getFirstChild() {
        return children.isEmpty() ? null : children.get(0);
    }

    /** The first node without children, going down through first children. */
    public DocumentNode getFirstLeaf() {
        DocumentNode node = getFirstChild();
        while (node instanceof CompositeNode && ((CompositeNode) node).hasChildNodes()) node = ((CompositeNode) node).children.get(0);
        return node;
    }

    public DocumentNode getPreviousSibling() {
        // Both previous lookups are the same; each scans the parent's children, so cost grows with
        // sibling count.
        return sibling(-1);
    }

    public DocumentNode getPreviousNode() {
        return sibling(-1);
    }

    public DocumentNode getNextNode() {
        return sibling(1);
    }

    private DocumentNode sibling(int step) {
        // Null at either end of the parent's list, or when detached.
        int i = parent == null ? -1 : parent.children.indexOf(this) + step;
        return i >= 0 && parent != null && i < parent.children.size() ? parent.children.get(i) : null;
    }

    public ShapeAdapter getFormat() {
        return new ShapeAdapter(formatting, formatting.styles);
    }

    /** The paragraph style, or a detached Normal when the document has no such style. */
    public Style getStyle(int mode) {
        // The style index is read from key 1000 of the paragraph's own formatting.
        Style style = formatting.styles == null ? null : formatting.styles.getByIndex((Integer) formatting.getValue(1000), 0);
        return style != null ? style : Style.create(1, 0, 0, "Normal");
    }

    public Object getProperty(int key, int mode) {
        return formatting.getValue(key);
    }

    public ContentStream getFormatting(int mode) {
        return formatting;
    }

    /** Keeps the smallest font size (points) in min and the largest in max: a run's own size, or a paragraph mark's. */
    public static void collectBounds(DocumentNode node, Bounds min, Bounds max, MediaModifiers modifiers) {
        // Key 190 holds the size in half-points: 23 becomes 11.5.
        Object halfPoints = node instanceof TextRun ? ((TextRun) node).runFormat.get(190)
                : node instanceof Element ? ((Element) node).runFormat.get(190) : null;
        // Nodes without a size leave min and max as they were, so callers must seed min high and
        // max low.
        if (halfPoints == null) return;
        double size = (Integer) halfPoints / 2.0;
        min.value = Math.min(min.value, size);
        max.value = Math.max(max.value, size);
    }

    public Owner owner;
    public final Key key = new Key();
    public final Rows rows = new Rows();

    /** The table or chart element kind; a paragraph has none. */
    public int getKind() {
        return 0;
    }

    public StyleRef getStyle() {
        return null;
    }

    public StyleRef getVariantStyle() {
        return null;
    }

    public Key getKey() {
        return key;
    }

    public Rows getRows() {
        return rows;
    }

    public static final class Key {
        public final List values = new ArrayList();
    }

    public static final class Rows extends ArrayList<Row> {
        public int getCount() {
            return size();
        }
    }

    /** Styles by id, and variants by id and variant number. */
    public static class Owner {
        public final HashMap<Long, StyleRef> styles = new HashMap<>();

        public StyleRef findStyle(int id) {
            // A base style is stored under variant 0 of its id.
            return styles.get((long) id << 32);
        }

        public StyleRef findVariantStyle(int id, int variant) {
            // The id fills the high 32 bits and the variant the low 32; the mask stops a negative
            // variant from sign-extending over the id. Id 3 with variant 2 gives
            // 0x0000000300000002.
            return styles.get((long) id << 32 | variant & 0xFFFFFFFFL);
        }
    }
}
