/*
 * Carries the HTML parse mode as a single immutable int.
 */
package app.core;

/** HTML parse options. */
public class ParseOptions {
    public final int mode;

    public ParseOptions(int mode) {
        this.mode = mode;
    }
}
