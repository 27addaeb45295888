/*
 * Keeps the list marker info of a line already read.
 */
package app.core;

/** A line read before, with its list marker if any. */
public class ParsedLine {
    public ListMarkerInfo listInfo;
}
