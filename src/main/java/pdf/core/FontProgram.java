/*
 * Keeps the raw font bytes, without copying them, for subclasses to parse into a ParseResult.
 */
package pdf.core;

/** An embedded font program. */
public abstract class FontProgram {
    public final byte[] fontBytes;

    public FontProgram(byte[] fontBytes) {
        this.fontBytes = fontBytes;
    }

    public abstract ParseResult parse();
}
