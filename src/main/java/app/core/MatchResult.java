/*
 * Holds groups and value as untyped Objects, so readers must cast them.
 */
package app.core;

/** A list marker match: the level values and the marker text. */
public class MatchResult {
    public Object groups;
    public Object value;
}
