/*
 * Writes borders as CSS border-side declarations: writeBorders maps a Borders object's side
 * indices onto CSS order and passes each to writeBorder, which emits style, width and colour.
 */
package app.core;

public final class BorderWriter {
    private static final String[] SIDES = {"top", "right", "bottom", "left"};

    /** The line width of a visible border, else 0. */
    public static double getWidth(BorderLine border) {
        return border != null && border.isVisible() ? border.getLineWidth() : 0;
    }

    /** The paragraph's top (3), right (2), bottom (0) and left (1) borders. */
    public static void writeBorders(CssDeclarations css, Borders borders, boolean color) {
        // CSS goes top, right, bottom, left while Borders indexes 0 bottom, 1 left, 2 right, 3
        // top, so CSS side 0 reads index 3; index 4, between paragraphs, is not written.
        int[] order = {3, 2, 0, 1};
        for (int side = 0; side < 4; side++) writeBorder(css, (BorderLine) borders.get(order[side]), side, false, false, color);
    }

    /** side 0 top, 1 right, 2 bottom, 3 left; without colour printing every border is black. */
    public static void writeBorder(CssDeclarations css, BorderLine border, int side, boolean inner, boolean outer, boolean color) {
        String name = "border-" + SIDES[side];
        // A missing or invisible border gets only style none, with no width or colour.
        if (getWidth(border) == 0) {
            css.setString(name + "-style", "none");
            return;
        }
        css.setString(name + "-style", "solid");
        css.setLength(name + "-width", border.getLineWidth(), 4);
        int argb = border.getColor();
        // Colour printing off or alpha 0 (automatic) gives opaque black; e.g. 0x00FF0000 is
        // written as #000000.
        css.add(new SimpleProperty(name + "-color", new ColorValue(color && argb >>> 24 != 0 ? argb : 0xFF000000)));
    }
}
