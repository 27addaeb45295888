/*
 * Visits siblings from start through end along nextSibling, ignoring the value accept returns.
 */
package app.core;

/** Passes each node of a range, with its subtree, to the visitor. */
public final class RangeWalker {
    public NodeVisitor visitor;
    private final NodeRange range;

    public RangeWalker(int mode, NodeRange range, boolean deep) {
        this.range = range;
    }

    public void run() {
        // A null start, as in NodeRange.EMPTY, visits nothing; if end is never met, the walk stops
        // after the last sibling.
        for (Node n = range.start; n != null; n = n == range.end ? null : n.nextSibling) {
            try {
                n.accept(visitor);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
