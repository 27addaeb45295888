/*
 * Immutable pair of sibling endpoints; EMPTY has null ends, which RangeWalker treats as no nodes.
 */
package app.core;

/** The nodes from start to end, which share a parent. */
public final class NodeRange {
    public static final NodeRange EMPTY = new NodeRange(null, null);
    public final Node start, end;

    public NodeRange(Node start, Node end) {
        this.start = start;
        this.end = end;
    }
}
