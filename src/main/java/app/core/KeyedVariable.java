/*
 * A constraint variable of a given type, labelled with a string key.
 */
package app.core;

public class KeyedVariable extends ConstraintVariable {
    public final String key;

    public KeyedVariable(int type, String key) {
        super(type);
        this.key = key;
    }
}
