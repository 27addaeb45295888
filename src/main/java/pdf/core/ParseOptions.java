/*
 * Carries a StringOutput plus int settings that are all zero until a caller sets them.
 */
package pdf.core;

/** What to read from a font program: hints, outlines, and which font of a collection. */
public final class ParseOptions {
    public final StringOutput output;
    public int hints, outlines, fontIndex;

    public ParseOptions(StringOutput output) {
        this.output = output;
    }
}
