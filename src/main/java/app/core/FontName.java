/*
 * Font reference by name or by font-table index; resolve turns either form into a name.
 */
package app.core;

/** A font by name, or by index into the document's font table when name is null. */
public class FontName extends FontRef {
    public final String name;
    public final int index;

    public FontName(String name, int index) {
        this.name = name;
        this.index = index;
    }

    @Override
    public String getName() {
        return name;
    }

    public static FontName parse(String name) {
        // Index -1 means no table entry.
        return new FontName(name, -1);
    }

    public static String resolve(Object value, DefinitionTable fontTable) {
        // Anything that is not a FontName yields null.
        if (!(value instanceof FontName)) {
            return null;
        }
        FontName font = (FontName) value;
        if (font.name != null) {
            return font.name;
        }
        // A name wins over the index; a missing table or an index out of range yields null.
        return fontTable != null && font.index >= 0 && font.index < fontTable.size() ? fontTable.get(font.index).name : null;
    }
}
