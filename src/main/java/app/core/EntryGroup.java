/*
 * Mutable holder; the arrays and state are set by callers.
 */
package app.core;

/** A group of key and value string indexes with a state word. */
public class EntryGroup {
    public int[] keys, values;
    public int state;
}
