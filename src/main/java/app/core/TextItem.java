package app.core;

/** A piece of text in a document that can be searched and marked. */
public interface TextItem {
    /**
     * Methods to read a text item's paragraph, flags, text, page and position, to search its text,
     * and to make a range or a bookmark over it.
     */
    Paragraph getParagraph();

    boolean isVisible();

    boolean isSearchable();

    boolean isLocked();

    String getText();

    int getPageNumber();

    int getIndex();

    int indexOf(String pattern);

    NodeRange createRange();

    NodeRange insertBookmark(String name);
}
