/*
 * Holds a replaceable, untyped list of layout constraints.
 */
package app.core;

import java.util.ArrayList;

public class LayoutDefinition {
    public ArrayList constraints = new ArrayList();
}
