/*
 * An immutable text weight.
 */
package app.core;

public class TextStyle {
    public final int weight;

    public TextStyle(int weight) {
        this.weight = weight;
    }
}
