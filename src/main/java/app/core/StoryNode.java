/*
 * A story node that reports its start and end to a visitor.
 */
package app.core;

/** A story (body, header, comment or footnote text, type 3): visitors see its start and end. */
public class StoryNode extends CompositeNode {
    public StoryNode(DocumentBase doc) {
        super(doc, 3);
    }

    @Override
    public int acceptStart(NodeVisitor v) {
        // Passes the visitor's start result back to the caller.
        return v.visitStoryStart(this);
    }

    @Override
    public int acceptEnd(NodeVisitor v) {
        // The visitor's end result, if any, is not used; this always returns 0.
        v.visitStoryEnd(this);
        return 0;
    }
}
