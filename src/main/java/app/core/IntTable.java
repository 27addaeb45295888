/*
 * An IntMap subtype that only passes its initial capacity on.
 */
package app.core;

public class IntTable extends IntMap {
    public IntTable(int capacity) {
        super(capacity);
    }
}
