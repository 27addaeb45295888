/*
 * A layout variable summing one variable type over the nodes a constraint reference selects, named
 * by the reference's fields.
 */
package app.core;

import java.util.ArrayList;

/** The sum of a type's variables over the related nodes a reference selects, keyed "type-for-forName-ptType". */
public class SummedVariable extends KeyedVariable {
    /**
     * Starts empty; the code that builds the sum fills it.
     */
    public final ArrayList parts = new ArrayList();
    public final LayoutNode node;

    public SummedVariable(ConstraintRef ref, LayoutNode node) {
        // Type "w", forKind "ch", forName "x" and pointType "all" give the key "w-ch-x-all".
        super(ref.type, ref.type + "-" + ref.forKind + "-" + ref.forName + "-" + ref.pointType);
        this.node = node;
    }
}
