/*
 * Immutable expression node; subclasses decide how it prints and how two nodes compare.
 */
package app.core;

/** An expression node with a tag and a value. */
public abstract class Expr {
    public final int tag;
    public final Object value;

    protected Expr(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public abstract void appendTo(StringBuilder sb);

    public abstract boolean isEqualTo(Expr other);
}
