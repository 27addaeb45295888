/*
 * Links two constraint variables through a float factor, with a flag that switches the link on or
 * off.
 */
package app.core;

/** first = second * factor. */
public class VariableRelation {
    public ConstraintVariable first;
    public ConstraintVariable second;
    public float factor;
    public boolean enabled;
}
