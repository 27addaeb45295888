/*
 * Holds a node's primitive variables in a list, keyed variables in a VariableMap, and separate
 * assignment and relation lists.
 */
package app.core;

import java.util.ArrayList;
import pdf.core.VariableMap;

/** The solver variables of a layout node, with the value assignments and relations on them. */
public class VariableSet {
    public final ArrayList<PrimitiveVariable> primitives = new ArrayList<>();
    public Object keyed = new VariableMap();
    public Object assignments = new ArrayList();
    public Object relations = new ArrayList();

    /**
     * Linear search that returns the first variable of the type, or null when none matches.
     */
    public PrimitiveVariable find(int type) {
        for (PrimitiveVariable v : primitives) if (v.type == type) return v;
        return null;
    }

    /**
     * Doesn't check for an existing variable of the type; after duplicates, find returns the
     * earliest one.
     */
    public PrimitiveVariable create(int type) {
        PrimitiveVariable v = new PrimitiveVariable(type);
        primitives.add(v);
        return v;
    }

    /**
     * The variable must be a KeyedVariable and keyed must still hold a VariableMap, or the cast
     * throws ClassCastException.
     */
    public void add(ConstraintVariable variable) {
        ((VariableMap) keyed).put(((KeyedVariable) variable).key, variable);
    }
}
