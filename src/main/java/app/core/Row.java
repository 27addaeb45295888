/*
 * A row of cell values backed by a mutable list.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class Row {
    public final List<CellValue> cells = new ArrayList<>();

    public int getCellCount() {
        return cells.size();
    }

    /**
     * Returns the live list, so changes through it change the row.
     */
    public List<CellValue> getCells() {
        return cells;
    }
}
