/*
 * A mutable holder whose only field is the font's collection index.
 */
package pdf.core;

public final class FontMetaData {
    /** The font's number in a collection. */
    public int index;
}
