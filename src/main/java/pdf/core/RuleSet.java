/*
 * Stores layout constraints in insertion order and removes them by their target's type and kind.
 */
package pdf.core;

import app.core.Constraint;
import java.util.ArrayList;

/** Layout rules (constraints) of a diagram node. */
public class RuleSet {
    public final ArrayList<Constraint> rules = new ArrayList<>();

    /** Removes the rules of the type for forKind: all of them, or only the first when onlyFirst. */
    public void removeRule(int type, int forKind, boolean onlyFirst) {
        for (int i = 0; i < rules.size(); i++) {
            if (rules.get(i).target.type == type && rules.get(i).target.forKind == forKind) {
                // i-- makes the loop revisit the same index after the shift, so adjacent matches
                // are not skipped.
                rules.remove(i--);
                if (onlyFirst) return;
            }
        }
    }
}
