/*
 * Records each visited filter in order. visitForResult adds one and returns the new total, so
 * visiting the same filter twice counts it twice.
 */
package app.core;

import java.util.ArrayList;

/** Collects the filters it visits; the result is their count so far. */
public class Visitor {
    public final ArrayList<Filter> visited = new ArrayList<>();

    public void visit(Filter f) {
        visited.add(f);
    }

    public int visitForResult(Filter f) {
        visit(f);
        return visited.size();
    }
}
