/*
 * Pairs one constraint variable with the float value assigned to it.
 */
package app.core;

public class ValueAssignment {
    public ConstraintVariable variable;
    public float value;
}
