/*
 * A tree node with a parent link; removeAt detaches a child and clears that child's parent.
 */
package app.core;

import java.util.ArrayList;

public class LayoutBox {
    public LayoutBox parent;
    public final ArrayList children = new ArrayList();

    public void removeAt(int i) {
        ((LayoutBox) children.remove(i)).parent = null;
    }
}
