/*
 * Base of style sources, holding the render state they share.
 */
package app.core;

public abstract class StyleSource {
    public final RenderState state;

    protected StyleSource(RenderState state) {
        this.state = state;
    }
}
