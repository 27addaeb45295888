/*
 * An abstract list value with an ordered flag and an untyped list of elements.
 */
package app.core;

import java.util.ArrayList;

public abstract class ListValue {
    public final boolean ordered;
    public final ArrayList elements = new ArrayList();

    protected ListValue(boolean ordered) {
        this.ordered = ordered;
    }
}
