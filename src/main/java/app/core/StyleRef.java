/*
 * An immutable reference to a style by name.
 */
package app.core;

public class StyleRef {
    public final String name;

    public StyleRef(String name) {
        this.name = name;
    }
}
