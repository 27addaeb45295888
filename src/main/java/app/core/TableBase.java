/*
 * Base of table writers, holding the shared render state.
 */
package app.core;

public abstract class TableBase {
    public final RenderState state;

    protected TableBase(RenderState state) {
        this.state = state;
    }
}
