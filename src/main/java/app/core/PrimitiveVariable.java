/*
 * ConstraintVariable subclass that only passes its type to the superclass.
 */
package app.core;

/** A variable of one layout node, by constraint type. */
public class PrimitiveVariable extends ConstraintVariable {
    public PrimitiveVariable(int type) {
        super(type);
    }
}
