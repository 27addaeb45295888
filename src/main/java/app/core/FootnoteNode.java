/*
 * Composite footnote node; visitors get separate calls at its start and end, and their results are
 * returned.
 */
package app.core;

/** A footnote (type 20). */
public class FootnoteNode extends CompositeNode {
    public FootnoteNode(DocumentBase doc) {
        super(doc, 20);
    }

    @Override
    public int acceptStart(NodeVisitor v) {
        return v.visitFootnoteStart(this);
    }

    @Override
    public int acceptEnd(NodeVisitor v) {
        return v.visitFootnoteEnd(this);
    }
}
