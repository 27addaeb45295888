package app.core;

/** A style: type 1 paragraph, 2 character; index is its place in the document, identifier the built-in kind. */
public class Style {
    public int type;
    public int index;
    public int identifier;
    public final RunAttributes runAttributes = new RunAttributes(null);
    public final ParagraphAttributes paragraphAttributes = new ParagraphAttributes(null);
    private final DocumentBase document;

    public Style(DocumentBase document, int type, int index, int identifier) {
        this.document = document;
        this.type = type;
        this.index = index;
        this.identifier = identifier;
    }

    public DocumentBase getDocument() {
        return document;
    }
}
