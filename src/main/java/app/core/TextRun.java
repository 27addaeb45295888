/*
 * A text run node with its string and its own run formatting.
 */
package app.core;

/** A run of text (type 21). */
public class TextRun extends InlineNode {
    public String text;
    /** The run's own formatting, the kind ShapeAdapter's run view reads; unset keys are null. */
    public final RunAttributes runFormat;

    public TextRun(DocumentBase doc, String text) {
        super(doc, 21);
        this.text = text;
        // With no document the run's attributes have no style collection to fall back on.
        runFormat = new RunAttributes(doc == null ? null : doc.styles);
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public int accept(NodeVisitor v) {
        // The visitor's result is passed back.
        return v.visitRun(this);
    }
}
