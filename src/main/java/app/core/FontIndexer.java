/*
 * Gives each font name one stable index.
 */
package app.core;

import java.util.ArrayList;

/** The RTF font table: the index of each font name, added on first use. */
public class FontIndexer {
    public final ArrayList<String> names = new ArrayList<>();

    public int indexOf(FontName font) {
        // Linear lookup; a new name takes the next index, so "A", "B", "A" give 0, 1, 0.
        int index = names.indexOf(font.name);
        if (index < 0) {
            names.add(font.name);
            index = names.size() - 1;
        }
        return index;
    }
}
