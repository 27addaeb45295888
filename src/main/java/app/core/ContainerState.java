/*
 * Base of state objects tied to one ValueContainer for life.
 */
package app.core;

public abstract class ContainerState {
    public final ValueContainer owner;

    protected ContainerState(ValueContainer owner) {
        this.owner = owner;
    }
}
