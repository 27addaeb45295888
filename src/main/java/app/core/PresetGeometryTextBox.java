/*
 * Stores a geometry with left, top, width and height copied from the bounds when built, so later
 * changes to the bounds are not seen.
 */
package app.core;

/** The text rectangle of a preset geometry; for the arc and circular-arrow presets it is the whole frame. */
public class PresetGeometryTextBox {
    public final CustomGeometry geometry;
    public final double left, top, width, height;

    public PresetGeometryTextBox(CustomGeometry geometry, ShapeBounds bounds) {
        this.geometry = geometry;
        left = bounds.left;
        top = bounds.top;
        width = bounds.width;
        height = bounds.height;
    }
}
