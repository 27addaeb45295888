/*
 * Builds one shared declaration list when the class loads; it is mutable, so anything added to it
 * is seen by every reader.
 */
package app.core;

public final class CssDefaults {
    /** What a paragraph's CSS says when its formatting sets nothing else. */
    public static final CssDeclarations DEFAULTS = new CssDeclarations();

    static {
        DEFAULTS.setLength("text-indent", 0, 4);
        DEFAULTS.setNumber(2, "widows");
        DEFAULTS.setNumber(2, "orphans");
    }
}
