/*
 * Box sides of the margin, passing the name margin to BoxSides.
 */
package app.core;

public class MarginBox extends BoxSides {
    public MarginBox() {
        super("margin");
    }
}
