/*
 * A property reader with an empty table, so it maps no table sprm.
 */
package app.core;

/** Table sprms; the stylesheet reader only queues them. */
public class TablePropertyReader extends PropertyReader {
    public TablePropertyReader() {
        super(new int[0]);
    }
}
