/*
 * A mutable holder for the name a rule applies to.
 */
package app.core;

/** What a rule applies to. */
public class RuleTarget {
    public String name;
}
