package app.core;

import java.util.ArrayList;

/** An indexed table: the font table, or the list definitions. */
public class DefinitionTable extends ArrayList<TableEntry> {
}
