/*
 * Holds a point's type code as a mutable int.
 */
package app.core;

/** A data-model point; type 0 node, 1 asst, 2 doc, 3 pres, 4 parTrans, 5 sibTrans. */
public class LayoutPoint {
    public int type;

    public LayoutPoint(int type) {
        this.type = type;
    }
}
