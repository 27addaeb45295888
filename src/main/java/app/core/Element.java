package app.core;

import app.layout.ShapeAdapter;
import app.media.MediaModifiers;
import pdf.core.Bounds;

/** A paragraph (node type 8): its formatting and the run formatting of its mark. */
public class Element extends CompositeNode {
    public final ContentStream formatting;
    public final RunFormat runFormat = new RunFormat();

    public Element(DocumentBase document) {
        super(document, 8);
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
        return sibling(-1);
    }

    public DocumentNode getPreviousNode() {
        return sibling(-1);
    }

    public DocumentNode getNextNode() {
        return sibling(1);
    }

    private DocumentNode sibling(int step) {
        int i = parent == null ? -1 : parent.children.indexOf(this) + step;
        return i >= 0 && parent != null && i < parent.children.size() ? parent.children.get(i) : null;
    }

    public ShapeAdapter getFormat() {
        return new ShapeAdapter(formatting, formatting.styles);
    }

    /** The paragraph style, or a detached Normal when the document has no such style. */
    public Style getStyle(int mode) {
        Style style = formatting.styles == null ? null : formatting.styles.getByIndex((Integer) formatting.getValue(1000), 0);
        return style != null ? style : Style.create(1, 0, 0, "Normal");
    }

    public Object getProperty(int key, int mode) {
        return formatting.getValue(key);
    }

    public ContentStream getFormatting(int mode) {
        return formatting;
    }

    /** Keeps the smallest font size (points) in min and the largest in max; only paragraphs carry one here. */
    public static void collectBounds(DocumentNode node, Bounds min, Bounds max, MediaModifiers modifiers) {
        if (!(node instanceof Element)) return;
        double size = (Integer) ((Element) node).runFormat.get(190) / 2.0;
        min.value = Math.min(min.value, size);
        max.value = Math.max(max.value, size);
    }
}
