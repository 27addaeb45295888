/*
 * A story or section node whose helpers reach into the node tree. They find the nested body
 * region, or the first or last paragraph, with a depth-first search.
 */
package app.core;

/** A story or section (node type 7) holding paragraphs. */
public class Region extends CompositeNode {
    public Region(DocumentBase document) {
        super(document, 7);
    }

    /** The first child region (a section's body), else this. */
    public Region getBody() {
        // Only direct children are checked, and the first Region among them wins.
        for (DocumentNode child : children) {
            if (child instanceof Region) return (Region) child;
        }
        return this;
    }

    public Element getFirstParagraph() {
        return find(this, true);
    }

    public Element getLastParagraph() {
        return find(this, false);
    }

    /**
     * Walks children front to back or back to front and descends into composite children, so the
     * first paragraph found in document order, or in reverse order, is returned; null when the
     * subtree has none.
     */
    private static Element find(CompositeNode node, boolean first) {
        int n = node.children.size();
        for (int k = 0; k < n; k++) {
            // Maps k onto the reverse index when searching from the end: with n = 3, k = 0 reads
            // child 2.
            DocumentNode child = node.children.get(first ? k : n - 1 - k);
            if (child instanceof Element) return (Element) child;
            // Leaf nodes that are neither Element nor CompositeNode are skipped.
            Element found = child instanceof CompositeNode ? find((CompositeNode) child, first) : null;
            if (found != null) return found;
        }
        return null;
    }
}
