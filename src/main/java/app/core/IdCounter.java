/*
 * A mutable counter that holds the next id value, starting at zero.
 */
package app.core;

public class IdCounter {
    public int next;
}
