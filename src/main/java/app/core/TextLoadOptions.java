/*
 * Options for loading plain text: leading-space handling and a Roman-numeral flag.
 */
package app.core;

/** Plain-text load options. leadingSpaceMode: 0 keep, 1 trim, 2 indent (no list detection on indented lines). */
public class TextLoadOptions {
    public int leadingSpaceMode;
    public boolean detectRoman;
}
