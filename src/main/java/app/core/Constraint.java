/*
 * Mutable constraint; both references start as type 0 for self with no name, and operator and
 * value start at 0.
 */
package app.core;

/** A diagram layout constraint: target (type/for/forName/ptType) op reference * value. */
public class Constraint {
    public ConstraintRef target = new ConstraintRef(0);
    public ConstraintRef reference = new ConstraintRef(0);
    /** 0 none, 1 equal, 2 greater or equal, 3 less or equal. */
    public int operator;
    public double value;
}
