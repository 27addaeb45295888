/*
 * A drawing shape node that reports its start and end to a visitor.
 */
package app.core;

/** A drawing shape (type 18 unless a subclass gives its own). */
public class ShapeNode extends CompositeNode {
    public ShapeNode(DocumentBase doc, int type) {
        super(doc, type);
    }

    @Override
    public int acceptStart(NodeVisitor v) {
        // The visitor's start result is not passed on; this always returns 0.
        v.visitShapeStart(this);
        return 0;
    }

    @Override
    public int acceptEnd(NodeVisitor v) {
        // Unlike the start, the visitor's end result is returned.
        return v.visitShapeEnd(this);
    }
}
