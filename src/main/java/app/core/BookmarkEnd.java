/*
 * A leaf document node that closes the bookmark of the same name.
 */
package app.core;

/** Bookmark end marker (type 10). */
public class BookmarkEnd extends DocumentNode {
    public String name;

    public BookmarkEnd(DocumentBase doc, String name) {
        super(doc, 10);
        this.name = name;
    }
}
