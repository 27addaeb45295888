/*
 * Gives access to a NodeIterator through its public iterator field.
 */
package app.core;

/** A node list read lazily from its iterator. */
public class NodeListView {
    public NodeIterator iterator;

    public NodeListView(int capacity) {
    }
}
