/*
 * A text-box node that reports its start and end to a visitor.
 */
package app.core;

/** A text box (type 27). */
public class TextBoxNode extends CompositeNode {
    public TextBoxNode(DocumentBase doc) {
        super(doc, 27);
    }

    @Override
    public int acceptStart(NodeVisitor v) {
        // The visitor's start result is passed back.
        return v.visitTextBoxStart(this);
    }

    @Override
    public int acceptEnd(NodeVisitor v) {
        // The end result is not used; this always returns 0.
        v.visitTextBoxEnd(this);
        return 0;
    }
}
