/*
 * Walks a tree depth-first with a stack of child iterators, one per open level, and yields the
 * nodes whose nodeType matches. hasNext finds and caches the next match; next hands it out and
 * clears the cache. The root itself is never tested.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** The nodes of one type under a root, in document order: its children, or all descendants when deep. */
public class NodeIterator implements Iterator<DocumentNode> {
    private final int nodeType;
    private final boolean deep;
    private final ArrayDeque<Iterator<DocumentNode>> stack = new ArrayDeque<>();
    private DocumentNode next;

    public NodeIterator(CompositeNode root, int nodeType, boolean deep) {
        this.nodeType = nodeType;
        this.deep = deep;
        stack.push(root.children.iterator());
    }

    @Override
    public boolean hasNext() {
        while (next == null && !stack.isEmpty()) {
            Iterator<DocumentNode> level = stack.peek();
            if (!level.hasNext()) {
                stack.pop();
                continue;
            }
            DocumentNode node = level.next();
            // A match is returned before its children, which are still pushed when deep, so the
            // order is document order.
            if (node.nodeType == nodeType) {
                next = node;
            }
            if (deep && node instanceof CompositeNode) {
                stack.push(((CompositeNode) node).children.iterator());
            }
        }
        return next != null;
    }

    @Override
    public DocumentNode next() {
        // Calling hasNext here lets next work without a prior hasNext; repeated hasNext calls skip
        // nothing because the match stays cached.
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        DocumentNode node = next;
        next = null;
        return node;
    }
}
