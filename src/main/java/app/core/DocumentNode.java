/*
 * Base node that knows its owning document and type number; parent links decide removal, ancestry
 * and visibility.
 */
package app.core;

/** A node of the document tree; nodeType 1 = document, 7 = shape, 8 = paragraph. */
public abstract class DocumentNode extends Node {
    public final int nodeType;
    private final DocumentBase document;

    protected DocumentNode(DocumentBase document, int nodeType) {
        this.document = document;
        this.nodeType = nodeType;
    }

    public DocumentBase getDocument() {
        return document;
    }

    @Override
    public int getNodeType() {
        return nodeType;
    }

    public DocumentBase getOwnerDocument() {
        return getDocument();
    }

    /** A fresh id from the document's counter. */
    public int nextId() {
        // Reads then bumps the document's shared counter, so consecutive calls give 1, 2, 3 on a
        // fresh document.
        return getDocument().nextStoryId++;
    }

    public boolean isRemoved() {
        // A node never inserted also counts as removed.
        return parent == null;
    }

    public boolean isVisibleTo(NodeVisitor v) {
        // Visitors see only attached nodes.
        return !isRemoved();
    }

    /** The nearest ancestor of the type; type 0 takes the parent. */
    public CompositeNode getAncestor(int type) {
        CompositeNode p = parent;
        while (p != null && type != 0 && p.getNodeType() != type) p = p.parent;
        return p;
    }

    public Position getPosition() {
        return new Position(this, 0);
    }
}
