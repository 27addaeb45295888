/*
 * Field end node; accept hands it to the visitor's visitFieldEnd and returns that result.
 */
package app.core;

/** The field end node (type 24). */
public class FieldEnd extends DocumentNode {
    public boolean hasSeparator;

    public FieldEnd(DocumentBase doc, boolean hasSeparator) {
        super(doc, 24);
        this.hasSeparator = hasSeparator;
    }

    @Override
    public int accept(NodeVisitor v) {
        return v.visitFieldEnd(this);
    }
}
