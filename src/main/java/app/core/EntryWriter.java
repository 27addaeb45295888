/*
 * Callback interface; each call passes the parent entry, an end flag and a name.
 */
package app.core;

/** Receives the bookmark names met under an entry. */
public interface EntryWriter {
    void write(BookmarkEntry parent, boolean end, String name);
}
