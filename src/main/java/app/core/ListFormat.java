/*
 * Holds a paragraph's list identifier, which is null until it is set.
 */
package app.core;

/** The list format of a paragraph. */
public class ListFormat {
    public ListIdentifier listId;
}
