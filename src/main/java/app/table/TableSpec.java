/*
 * Holds a table's row and column counts as mutable fields.
 */
package app.table;

/** The table a layout pass works on. */
public class TableSpec {
    public int rows, columns;
}
