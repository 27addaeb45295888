/*
 * Estimates a run's size from its character count and style, without any per-glyph metrics.
 */
package pdf.core;

/** A line of glyphs; size packs its width and height like a point. */
public final class GlyphRun {
    public long size;

    public static GlyphRun fromText(String s, boolean reverse, TextStyle style, RenderContext context) {
        // Only the number of code points matters, since every one is sized the same.
        return fromGlyphs(s.codePoints().toArray(), style, context);
    }

    public static GlyphRun fromGlyphs(int[] glyphs, TextStyle style, RenderContext context) {
        GlyphRun run = new GlyphRun();
        // Five glyphs at size 10 with advance 0.6 give a width of 30 and a height of 10.
        run.size = PointCodec.pack(glyphs.length * style.size * style.advance, style.size);
        return run;
    }
}
