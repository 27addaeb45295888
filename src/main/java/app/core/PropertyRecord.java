/*
 * Holds the raw sprm bytes of one block for a PropertyReader.
 */
package app.core;

/** The property bytes (sprms) of one block. */
public class PropertyRecord {
    public byte[] data;
}
