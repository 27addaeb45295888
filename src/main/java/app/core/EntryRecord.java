/*
 * Mutable holder; all fields are public and unchecked.
 */
package app.core;

/** An entry of the writer's entry table: key, value and extra strings under a 1-based id. */
public class EntryRecord {
    public String key, value, extra;
    public int id;
}
