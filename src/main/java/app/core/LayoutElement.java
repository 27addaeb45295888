/*
 * Pairs a layout node with two tuples of mutable int holders, one for vertical and one for
 * horizontal rule types. Callers change the holders' values, and update copies them into applied.
 * applied therefore reflects the holders only as of the last update call.
 */
package app.core;

/** A positioned diagram element with its primary and secondary alignment rule types per direction. */
public class LayoutElement {
    public LayoutNode node;
    public DataTuple verticalTypes = types();
    public DataTuple horizontalTypes = types();
    /** Rule types as last applied: vertical primary, secondary, horizontal primary, secondary. */
    public final int[] applied = new int[4];

    public LayoutElement(LayoutNode node) {
        this.node = node;
    }

    /**
     * Each direction gets its own new holders, so none of the four values shares a holder with
     * another.
     */
    private static DataTuple types() {
        DataTuple t = new DataTuple();
        t.first = new IntHolder();
        t.second = new IntHolder();
        return t;
    }

    public void update() {
        applied[0] = ((IntHolder) verticalTypes.first).value;
        applied[1] = ((IntHolder) verticalTypes.second).value;
        applied[2] = ((IntHolder) horizontalTypes.first).value;
        applied[3] = ((IntHolder) horizontalTypes.second).value;
    }
}
