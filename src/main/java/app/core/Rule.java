/*
 * Base of filters that apply to a target, with int flags fixed at construction.
 */
package app.core;

public abstract class Rule extends Filter {
    public final RuleTarget target;
    public final int flags;

    protected Rule(RuleTarget target, int flags) {
        this.target = target;
        this.flags = flags;
    }
}
