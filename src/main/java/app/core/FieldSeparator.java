/*
 * Separator node inside a field, dispatched to visitFieldSeparator.
 */
package app.core;

/** The field separator node (type 23). */
public class FieldSeparator extends DocumentNode {
    public FieldSeparator(DocumentBase doc) {
        super(doc, 23);
    }

    @Override
    public int accept(NodeVisitor v) {
        return v.visitFieldSeparator(this);
    }
}
