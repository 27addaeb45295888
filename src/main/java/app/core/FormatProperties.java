/*
 * Adds to PropertyMap a public kind number that getKind returns as is.
 */
package app.core;

/** A list level's format; kind 1 has its own alignment (15010). */
public class FormatProperties extends PropertyMap {
    public int kind;

    public int getKind() {
        return kind;
    }
}
