package pdf.core;

public class TextStyle {
    /** Font size, and the advance of one glyph as a part of it. */
    public float size = 12, advance = 0.5f;
}
