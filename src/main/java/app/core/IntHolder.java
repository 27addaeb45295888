/*
 * A mutable box for one int, so that callers can share a value and update it.
 */
package app.core;

public class IntHolder {
    public int value;
}
