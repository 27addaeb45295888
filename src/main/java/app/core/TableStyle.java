/*
 * A table style that adds its table properties, an optional table format and a list of conditional
 * formats to the Style fields.
 */
package app.core;

import java.util.ArrayList;

/** A table style: its table properties and format, and the conditional formats (first row etc.). */
public class TableStyle extends Style {
    public final PropertyMap tableProperties = new PropertyMap();
    /**
     * Null until some code assigns it.
     */
    public TableFormat tableFormat;
    private final Conditions conditions = new Conditions();

    public TableStyle(int index, int identifier) {
        // Always type 3 and with no document.
        super(null, 3, index, identifier);
    }

    public Conditions getConditions() {
        return conditions;
    }

    public static class Conditions {
        public final ArrayList<ConditionalStyle> items = new ArrayList<>();

        /**
         * Returns the live list, untyped, so changes through it change the style.
         */
        public ArrayList toList() {
            return items;
        }
    }
}
