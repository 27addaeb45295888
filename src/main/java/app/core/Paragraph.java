package app.core;

/** A paragraph; its text ends with a paragraph mark. */
public class Paragraph extends CompositeNode {
    public Paragraph(DocumentBase document) {
        super(document, 9);
    }

    @Override
    public String getText() {
        return super.getText() + "\r";
    }
}
