/*
 * A section node that sends its visitor to visitSection twice, on entry and on exit. A flag lets
 * the visitor tell the two calls apart.
 */
package app.core;

/** A section (type 2); visitSection is called at its start and at its end. */
public class SectionNode extends CompositeNode {
    /**
     * True only while acceptStart's visitSection call runs.
     */
    private boolean atStart;

    public SectionNode(DocumentBase doc) {
        super(doc, 2);
    }

    public boolean isStart() {
        return atStart;
    }

    @Override
    public int acceptStart(NodeVisitor v) {
        // The flag is set just around the call, so isStart is true during the start visit and
        // false at every other time, the end visit included.
        atStart = true;
        v.visitSection(this);
        atStart = false;
        // Always 0, whatever the visitor did.
        return 0;
    }

    @Override
    public int acceptEnd(NodeVisitor v) {
        v.visitSection(this);
        return 0;
    }
}
