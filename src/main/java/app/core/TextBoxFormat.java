/*
 * Reads a shape's text-box settings from the shape's attributes.
 */
package app.core;

/** Text-box settings of a shape. */
public class TextBoxFormat {
    private final DrawingShape shape;

    TextBoxFormat(DrawingShape shape) {
        this.shape = shape;
    }

    public int getLayoutFlow() {
        // Casts to Integer and unboxes, so a null or non-Integer value throws.
        return (Integer) shape.getShapeAttribute(136);
    }
}
