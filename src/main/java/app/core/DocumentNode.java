package app.core;

/** A node of the document tree; nodeType 1 = document, 7 = shape, 9 = paragraph. */
public abstract class DocumentNode {
    public final int nodeType;
    public CompositeNode parent;
    private final DocumentBase document;

    protected DocumentNode(DocumentBase document, int nodeType) {
        this.document = document;
        this.nodeType = nodeType;
    }

    public DocumentBase getDocument() {
        return document;
    }

    public String getText() {
        return "";
    }
}
