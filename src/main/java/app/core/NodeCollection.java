/*
 * Collects the matching nodes once, at construction, by a deep NodeIterator walk; later edits to
 * the tree are not reflected.
 */
package app.core;

import java.util.ArrayList;

/** The nodes of one type anywhere under a document (7 = shapes). */
public class NodeCollection extends ArrayList<DocumentNode> {
    public NodeCollection(DocumentBase root, int nodeType) {
        for (NodeIterator nodes = new NodeIterator(root, nodeType, true); nodes.hasNext(); ) {
            add(nodes.next());
        }
    }
}
