/*
 * Nodes link upward through parent and sideways through nextSibling, and getNextLeaf walks those
 * links. appendText builds on getText, so a subclass only overrides getText.
 */
package app.core;

/** Root of the document tree: parent and sibling links, text and visitor dispatch. */
public abstract class Node {
    public CompositeNode parent;
    public Node nextSibling;

    public abstract int getNodeType();

    public int getKind() {
        return getNodeType();
    }

    public CompositeNode getParent() {
        return parent;
    }

    public Node getNextSibling() {
        return nextSibling;
    }

    /** The next node in document order that has no children, or null after the last leaf of its paragraph (type 8). */
    public Node getNextLeaf() {
        Node n = this;
        while (n != null && n.nextSibling == null && n.getNodeType() != 8) n = n.parent;
        if (n == null || n.getNodeType() == 8) return null;
        // Descends through first children; a composite with no children counts as a leaf and is
        // returned.
        for (n = n.nextSibling; n instanceof CompositeNode && ((CompositeNode) n).firstChild != null; ) n = ((CompositeNode) n).firstChild;
        return n;
    }

    public String getText() {
        return "";
    }

    public void appendText(StringBuilder sb) {
        sb.append(getText());
    }

    /** Calls the visitor method for this node; 0 means continue. */
    public int accept(NodeVisitor v) throws Exception {
        return 0;
    }
}
