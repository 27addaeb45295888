/*
 * A document node for a list label, which owns a new FormatProperties object.
 */
package app.core;

/** A list label (node type 35) with its list format. */
public class ListItem extends DocumentNode {
    public final FormatProperties format = new FormatProperties();

    public ListItem(DocumentBase document) {
        super(document, 35);
    }
}
