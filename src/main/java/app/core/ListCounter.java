/*
 * Tracks the list numbers of each level for one list; advance is called once for each item.
 */
package app.core;

/** The current number at each level of a list. */
public final class ListCounter {
    public final ListDefinition list;
    public final int[] counts = new int[9];
    public int level;

    public ListCounter(ListDefinition list) {
        this.list = list;
        // Each level begins one below its start, so the first increment reaches the start; a start
        // of 1 begins at 0.
        for (int i = 0; i < 9; i++) counts[i] = list.starts[i] - 1;
    }

    /** Counts one item at the level: outer levels start at their first number, deeper levels restart. */
    public void advance(ListDefinition def, int level, boolean count) {
        this.level = level;
        // Outer levels not reached yet jump to their start. For example, a first item at level 2
        // makes levels 0 and 1 show 1.
        for (int i = 0; i < level; i++) counts[i] = Math.max(counts[i], def.starts[i]);
        if (count) counts[level]++;
        // Deeper levels go back to their start minus one, so their next item shows the start
        // again.
        for (int i = level + 1; i < 9; i++) counts[i] = def.starts[i] - 1;
    }
}
