/*
 * Holds one computed style per stack level, bottom first.
 */
package app.core;

import java.util.ArrayList;

/** The computed style of each level of a style stack. */
public class StyleCache {
    /**
     * Index 0 is the bottom; StyleStack adds and removes at the end.
     */
    final ArrayList<ComputedStyle> levels = new ArrayList<>();

    /** depth 0 is the top; beyond the bottom it is empty. */
    public ComputedStyle get(int depth) {
        // With 3 levels, depth 0 reads index 2 and depth 3 gives -1, which returns
        // ComputedStyle.EMPTY.
        int i = levels.size() - 1 - depth;
        return i >= 0 ? levels.get(i) : ComputedStyle.EMPTY;
    }
}
