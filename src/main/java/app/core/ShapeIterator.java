/*
 * Walks a NodeCollection through an iterator taken once at construction.
 */
package app.core;

import java.util.Iterator;

/** Walks a NodeCollection. */
public class ShapeIterator {
    private final Iterator<DocumentNode> nodes;

    public ShapeIterator(NodeCollection nodes) {
        // The iterator is taken now; per the Iterator contract, next throws NoSuchElementException
        // when it is spent.
        this.nodes = nodes.iterator();
    }

    public boolean hasNext() {
        return nodes.hasNext();
    }

    public Object next() {
        return nodes.next();
    }
}
