/*
 * A plain mutable holder for a list id value.
 */
package app.core;

/** A 1-based list id; 0 = no list. */
public class ListIdentifier {
    public int value;
}
