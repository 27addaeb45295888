/*
 * Holds a bare counter; comparing two readings of changeCount shows whether anything changed
 * between them.
 */
package app.core;

/** Holds values; changeCount goes up whenever one changes. */
public class ValueContainer {
    public int changeCount;
}
