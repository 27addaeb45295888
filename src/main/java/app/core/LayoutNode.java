/*
 * A named diagram node with an untyped list of points and its own variable set.
 */
package app.core;

import java.util.ArrayList;

public class LayoutNode {
    public String name;
    public ArrayList points = new ArrayList();
    public VariableSet variables = new VariableSet();

    public LayoutNode(String name) {
        this.name = name;
    }
}
