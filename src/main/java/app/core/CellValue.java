/*
 * A mutable text and width pair; isEmpty treats a null cell, null text and empty text alike.
 */
package app.core;

/** A cell's text and its measured width. */
public class CellValue {
    public String text;
    public float width;

    public CellValue(String text, float width) {
        this.text = text;
        this.width = width;
    }

    public static boolean isEmpty(CellValue c) {
        return c == null || c.text == null || c.text.isEmpty();
    }

    public float getWidth() {
        return width;
    }
}
