/*
 * Field start node carrying its field type; accept returns the visitor's visitFieldStart result.
 */
package app.core;

/** The field start node (type 22) with the field's type. */
public class FieldStart extends DocumentNode {
    public int fieldType;

    public FieldStart(DocumentBase doc, int fieldType) {
        super(doc, 22);
        this.fieldType = fieldType;
    }

    @Override
    public int accept(NodeVisitor v) {
        return v.visitFieldStart(this);
    }
}
