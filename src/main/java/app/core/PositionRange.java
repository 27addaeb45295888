/*
 * Pairs two positions; contains tests both ends with Position.compareTo and expects start not to
 * be after end.
 */
package app.core;

/** The positions from start to end, both included. */
public final class PositionRange {
    public final Position start, end;

    public PositionRange(Position start, Position end) {
        this.start = start;
        this.end = end;
    }

    public boolean contains(Position p) {
        return start.compareTo(p) <= 0 && p.compareTo(end) <= 0;
    }
}
