/*
 * An abstract base for paragraph leaf nodes that passes the document and node type to
 * DocumentNode.
 */
package app.core;

/** A leaf inside a paragraph. */
public abstract class InlineNode extends DocumentNode {
    protected InlineNode(DocumentBase doc, int type) {
        super(doc, type);
    }
}
