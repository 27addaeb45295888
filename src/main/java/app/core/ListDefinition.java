/*
 * Holds one list's pattern, style and start for each of nine levels, under an id.
 */
package app.core;

/** A list: per level, a label pattern (%1 to %9 stand for the level numbers), a number style and a start. */
public final class ListDefinition {
    public final int id;
    public final String[] patterns = new String[9];
    /** 0 decimal, 1 lower letter, 2 upper letter, 3 lower roman, 4 upper roman. */
    public final int[] styles = new int[9];
    /**
     * Every level starts at 1 unless it is changed; the arrays are final, but their elements can
     * be set.
     */
    public final int[] starts = {1, 1, 1, 1, 1, 1, 1, 1, 1};

    public ListDefinition(int id) {
        this.id = id;
    }
}
