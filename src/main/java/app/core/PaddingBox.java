/*
 * Box sides of the padding, passing the name padding to BoxSides.
 */
package app.core;

public class PaddingBox extends BoxSides {
    public PaddingBox() {
        super("padding");
    }
}
