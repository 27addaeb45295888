/*
 * Leaf node opening a named bookmark; a visitor handles it in visitBookmarkStart and that method's
 * code is returned to the caller.
 */
package app.core;

/** Bookmark start marker (type 9). */
public class BookmarkStart extends DocumentNode {
    public String name;

    public BookmarkStart(DocumentBase doc, String name, int flags) {
        super(doc, 9);
        this.name = name;
    }

    @Override
    public int accept(NodeVisitor v) {
        return v.visitBookmarkStart(this);
    }
}
