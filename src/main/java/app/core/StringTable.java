/*
 * A name table built from font names in order.
 */
package app.core;

/** Font names by index. */
public class StringTable extends NameTable {
    public StringTable(String... names) {
        super(names);
    }
}
