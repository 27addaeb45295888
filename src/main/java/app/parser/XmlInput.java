/*
 * Walks a DOM tree as a forward cursor. node is the DOM position, and current mirrors it as a new
 * XmlNode of namespace and local name after every move. attribute reads from the current node,
 * which must be an Element or the cast fails. Calling nextChild repeatedly with the same
 * parentName visits each child element once.
 */
package app.parser;

import pdf.core.XmlNode;

/** A cursor over a DOM element tree; current is the XmlNode the cursor is on. */
public final class XmlInput {
    public Object current;
    private org.w3c.dom.Node node;

    public XmlInput(org.w3c.dom.Element root) {
        move(root);
    }

    private void move(org.w3c.dom.Node n) {
        node = n;
        current = new XmlNode(n.getNamespaceURI(), n.getLocalName());
    }

    public String attribute(String name, String def) {
        org.w3c.dom.Element e = (org.w3c.dom.Element) node;
        return e.hasAttribute(name) ? e.getAttribute(name) : def;
    }

    /**
     * On the element named parentName, moves to its first child element; on a child, to the next
     * sibling element. When none is left it returns false and stands on parentName again.
     */
    public boolean nextChild(int depth, String parentName) {
        // Entering depends on the local name alone: standing on any element whose local name
        // equals parentName, the cursor goes down into it.
        boolean enter = parentName.equals(node.getLocalName());
        org.w3c.dom.Node n = enter ? node.getFirstChild() : node.getNextSibling();
        while (n != null && n.getNodeType() != org.w3c.dom.Node.ELEMENT_NODE) n = n.getNextSibling();
        // Example: for a parent p with children a and b, the calls return true on a, then true on
        // b, then false back on p.
        if (n == null) {
            // When the parent has no child element the cursor is already on it, so it stays there.
            if (!enter) move(node.getParentNode());
            return false;
        }
        move(n);
        return true;
    }

    /** Nothing to read: a DOM cursor reaches the next sibling without passing the subtree. */
    public void skip() {
    }
}
