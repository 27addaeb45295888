/*
 * A named entry of a DefinitionTable.
 */
package app.core;

/** An entry of a DefinitionTable. */
public class TableEntry {
    public String name;

    public TableEntry(String name) {
        this.name = name;
    }
}
