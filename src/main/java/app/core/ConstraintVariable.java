/*
 * Base of constraint variables, each fixed to one type code.
 */
package app.core;

public abstract class ConstraintVariable {
    public final int type;

    protected ConstraintVariable(int type) {
        this.type = type;
    }
}
