/*
 * Parent node that keeps its children twice: as an ArrayList and as a firstChild/nextSibling chain
 * that accept walks. Every change must keep both in step: appendChild moves a child out of any old
 * parent and relinks it, removeAllChildren clears both, and relink rebuilds the chain from the
 * list.
 */
package app.core;

import java.util.ArrayList;

/** A node with child nodes; its text is the children's text. */
public abstract class CompositeNode extends DocumentNode {
    public final ArrayList<DocumentNode> children = new ArrayList<>();
    public Node firstChild;

    protected CompositeNode(DocumentBase document, int nodeType) {
        super(document, nodeType);
    }

    public boolean hasChildNodes() {
        return !children.isEmpty();
    }

    public DocumentNode appendChild(DocumentNode child) {
        // Relinking the old parent before the append also covers a child re-appended to this node:
        // appending a to [a, b, c] first gives [b, c] with c last, then [b, c, a].
        if (child.parent != null) {
            child.parent.children.remove(child);
            child.parent.relink();
        }
        child.parent = this;
        child.nextSibling = null;
        // The first child of an empty list starts the chain; otherwise the old last child points
        // to the new one.
        if (children.isEmpty()) firstChild = child;
        else children.get(children.size() - 1).nextSibling = child;
        children.add(child);
        return child;
    }

    public void removeAllChildren() {
        for (DocumentNode child : children) {
            child.parent = null;
            child.nextSibling = null;
        }
        children.clear();
        firstChild = null;
    }

    /** Sets firstChild and the sibling links from the child list. */
    void relink() {
        Node next = null;
        for (int i = children.size() - 1; i >= 0; i--) {
            children.get(i).nextSibling = next;
            next = children.get(i);
        }
        firstChild = next;
    }

    /** The previous sibling when it has children of its own, else null. */
    public CompositeNode getPreviousBlock() {
        // indexOf gives -1 when this node is not in the list, so i is -2; the first child gives
        // -1; both return null.
        int i = parent == null ? -1 : parent.children.indexOf(this) - 1;
        return i >= 0 && parent.children.get(i) instanceof CompositeNode ? (CompositeNode) parent.children.get(i) : null;
    }

    public int acceptStart(NodeVisitor v) {
        return 0;
    }

    public int acceptEnd(NodeVisitor v) {
        return 0;
    }

    /** Start, then the children unless the start asked to skip them, then end. */
    @Override
    public int accept(NodeVisitor v) throws Exception {
        // The base acceptStart returns 0, so children are visited unless a subclass returns
        // non-zero; acceptEnd's code is returned either way.
        if (acceptStart(v) == 0) {
            for (Node c = firstChild; c != null; c = c.nextSibling) c.accept(v);
        }
        return acceptEnd(v);
    }

    @Override
    public String getText() {
        StringBuilder text = new StringBuilder();
        for (DocumentNode child : children) {
            // Recursive through composite children, with nothing between their texts.
            text.append(child.getText());
        }
        return text.toString();
    }
}
