/*
 * Offset and length of one table in the file.
 */
package app.core;

/** Where a table lies in the file. */
public class Section {
    public int offset, length;
}
