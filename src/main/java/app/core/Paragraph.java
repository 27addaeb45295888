/*
 * A paragraph node of type 8 that owns its ParagraphAttributes, built over the document's styles
 * so that lookups can fall back to a style. The formatting views wrap those same attributes.
 */
package app.core;

import app.layout.ShapeAdapter;

/** A paragraph; its text ends with a paragraph mark. */
public class Paragraph extends CompositeNode {
    public final ParagraphAttributes attributes;
    private ShapeAdapter format;

    public Paragraph(DocumentBase document) {
        super(document, 8);
        attributes = new ParagraphAttributes(document == null ? null : document.styles);
    }

    @Override
    public String getText() {
        // Appends a carriage return to the children's text, so every paragraph's text ends in one,
        // even an empty paragraph's.
        return super.getText() + "\r";
    }

    public ShapeAdapter getParagraphFormat() {
        // Built on first use and cached; later calls return the same adapter.
        if (format == null) format = new ShapeAdapter(attributes, getDocument() == null ? null : getDocument().styles);
        return format;
    }

    public PropertySet getPropertySet(int flags) {
        // flags is ignored; each call wraps the live attributes, so later changes show through.
        return new PropertySet(attributes);
    }

    public FrameFormat getFrameFormat() {
        return getParagraphFormat().getFrame();
    }

    /** The value with style and default fallback. */
    public Object getAttribute(int key, int flags) {
        return attributes.getValue(key);
    }

    @Override
    public int acceptStart(NodeVisitor v) {
        return v.visitParagraph(this);
    }
}
