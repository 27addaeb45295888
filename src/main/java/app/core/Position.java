/*
 * Orders document positions by the path of child indexes from the root, then by offset within the
 * same node.
 */
package app.core;

import java.util.ArrayList;

/** A node and an offset in it, ordered by document order. */
public final class Position implements Comparable<Position> {
    public final Node node;
    public final int offset;

    public Position(Node node, int offset) {
        this.node = node;
        this.offset = offset;
    }

    private static ArrayList<Integer> path(Node n) {
        ArrayList<Integer> p = new ArrayList<>();
        // Prepends each index so the path reads from the root down; indexOf scans the children at
        // every level.
        for (; n.parent != null; n = n.parent) p.add(0, n.parent.children.indexOf(n));
        return p;
    }

    @Override
    public int compareTo(Position o) {
        ArrayList<Integer> a = path(node), b = path(o.node);
        for (int i = 0; i < Math.min(a.size(), b.size()); i++) {
            if (!a.get(i).equals(b.get(i))) return a.get(i) < b.get(i) ? -1 : 1;
        }
        // An ancestor's path is a prefix of its descendants' paths, so it sorts before them: [0,
        // 2] comes before [0, 2, 0].
        return a.size() != b.size() ? Integer.compare(a.size(), b.size()) : Integer.compare(offset, o.offset);
    }
}
