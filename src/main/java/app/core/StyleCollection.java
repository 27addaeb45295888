/*
 * Holds a document's styles in a list and finds them by document index or by built-in identifier,
 * with linear searches.
 */
package app.core;

import java.util.ArrayList;

/** The styles of a document. */
public class StyleCollection {
    public final DocumentBase document;
    public final ArrayList<Style> list = new ArrayList<>();

    public StyleCollection(DocumentBase document) {
        this.document = document;
    }

    /**
     * The first style with the index wins; if none matches, falls back to a search by identifier.
     */
    public Style getByIndex(int index, int fallbackIdentifier) {
        for (Style style : list) {
            if (style.index == index) {
                return style;
            }
        }
        // May still return null when the fallback identifier also matches nothing.
        return getByIdentifier(fallbackIdentifier);
    }

    public Style getByIdentifier(int identifier) {
        for (Style style : list) {
            if (style.identifier == identifier) {
                return style;
            }
        }
        // No style has that identifier.
        return null;
    }
}
