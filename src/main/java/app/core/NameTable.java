/*
 * Adds a bounds-checked get over the inherited names array: index -1 or names.length yields null.
 */
package app.core;

/** Names by index (the authors of revisions); an index out of range gives null. */
public class NameTable extends pdf.core.NameTable {
    public NameTable(String... names) {
        super(names);
    }

    public String get(int index) {
        return index >= 0 && index < names.length ? names[index] : null;
    }
}
