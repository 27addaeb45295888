/*
 * Holds a raw node list presized to capacity and a closed flag that starts false.
 */
package pdf.core;

import java.util.ArrayList;

/** A subpath: its nodes in order, each starting where the one before ends. */
public final class Segment {
    public boolean closed;
    public final ArrayList nodes;

    public Segment(int capacity) {
        nodes = new ArrayList(capacity);
    }
}
