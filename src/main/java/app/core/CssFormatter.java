/*
 * Turns a shape's directly set formatting into CSS; only font size and font family are written.
 */
package app.core;

import app.layout.ShapeAdapter;

public final class CssFormatter {
    /** Writes the formatting set directly: size (190, half-points) and font (230). */
    public static void format(CssDeclarations css, ShapeAdapter format, int parentStyleType, int index,
            StyleResources styles, ListResources lists, boolean colorPrinting) {
        PropertyLookup direct = (PropertyLookup) format.properties;
        Object size = direct.get(190);
        // Half-points are halved: 24 is written as 12.0 with unit 4.
        if (size != null) css.setLength("font-size", (Integer) size / 2.0, 4);
        Object font = direct.get(230);
        // A font that is not a FontRef or has no name writes no font-family.
        if (font instanceof FontRef && ((FontRef) font).getName() != null) css.setString("font-family", ((FontRef) font).getName());
    }
}
