/*
 * A category axis' orientation, given out boxed as its scaling; BarLayout reverses bars on 1.
 */
package app.core;

public class CategoryAxis {
    /** 0 minimum to maximum, 1 maximum to minimum (reversed). */
    public int orientation;

    public Object getScaling() {
        return orientation;
    }
}
