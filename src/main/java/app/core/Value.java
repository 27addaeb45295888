/*
 * Abstract base for typed values: type and display are fixed at construction, and subclasses
 * supply the copying, size and text.
 */
package app.core;

/** A value with its type and display kind; copies are clones. */
public abstract class Value implements Cloneable {
    public final int type, display;

    protected Value(int type, int display) {
        this.type = type;
        this.display = display;
    }

    public abstract Object shallowCopy();

    public abstract int size();

    public abstract Value copyWithoutOwner();

    public abstract String getText();
}
