/*
 * Fields stay null or 0 until filled; each offset locates a point within its node.
 */
package app.core;

/** One numbered part of a document: where it starts and ends, and its names. */
public final class BookmarkEntry {
    public Node start;
    public int startOffset;
    public Node end;
    public int endOffset;
    public String fullName;
    public String label;
}
