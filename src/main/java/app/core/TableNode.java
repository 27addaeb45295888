/*
 * A table node that reports its start and end to a visitor.
 */
package app.core;

/** A table (type 5). */
public class TableNode extends CompositeNode {
    public TableNode(DocumentBase doc) {
        super(doc, 5);
    }

    @Override
    public int acceptStart(NodeVisitor v) {
        // The visitor's start result is passed back.
        return v.visitTableStart(this);
    }

    @Override
    public int acceptEnd(NodeVisitor v) {
        // The end result is not used; this always returns 0.
        v.visitTableEnd(this);
        return 0;
    }
}
