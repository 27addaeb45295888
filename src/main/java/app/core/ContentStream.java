/*
 * Paragraph attributes that know their style collection, used to set the style index and read back
 * the style's built-in identifier.
 */
package app.core;

/** A paragraph's formatting; key 1000 is its style index. */
public class ContentStream extends ParagraphAttributes {
    public ContentStream() {
        super(null);
    }

    public ContentStream(StyleCollection styles) {
        super(styles);
    }

    public void setStyleIndex(int index) {
        set(1000, index);
    }

    /** The built-in identifier of the paragraph style; 0 (Normal) when it has none. */
    public int getStyleIdentifier() {
        // With no style collection, as after the no-argument constructor, or with an index naming
        // no style, the result is 0.
        Style style = styles == null ? null : styles.getByIndex((Integer) getValue(1000), 0);
        return style == null ? 0 : style.identifier;
    }
}
