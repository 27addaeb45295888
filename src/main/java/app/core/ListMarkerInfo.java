package app.core;

/** A list marker found at the start of a line, with its parent and previous-sibling lines. */
public class ListMarkerInfo {
    public Object pattern;
    public Object parts;
    public Object marker;
    public int indent;
    public Object parentLine;
    public ParsedLine siblingLine;
}
