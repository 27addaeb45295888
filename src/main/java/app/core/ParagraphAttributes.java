/*
 * The style index comes from formatOverrides key 0 when present, else from key 1000. get and
 * getDirect see only direct values, while getValue walks the whole chain.
 */
package app.core;

import java.util.HashMap;

/** Paragraph formatting keyed by int; getValue falls back to the paragraph style (1000), then ParagraphDefaults. */
public class ParagraphAttributes extends PropertyMap implements AttributeMap {
    public final StyleCollection styles;
    /** Values that win over the direct ones (a revision's formatting); key 0 is the style index. */
    public final HashMap<Integer, Object> formatOverrides = new HashMap<>();

    public ParagraphAttributes(StyleCollection styles) {
        this.styles = styles;
    }

    public Object getValue(int key) {
        Object value = values.get(key);
        // Key 1000 is itself the style index, so it skips the style step; when unset it resolves
        // to 0 through ParagraphDefaults.
        if (value == null && key != 1000 && styles != null) {
            Object index = getFormatOverride(0);
            if (index == null) {
                index = getValue(1000);
            }
            Style style = styles.getByIndex((Integer) index, 0);
            // A style supplies only its own direct value, not its style's, and a style never falls
            // back on itself.
            if (style != null && style.paragraphAttributes != this) {
                value = style.paragraphAttributes.getDirect(key);
            }
        }
        return value != null ? value : ParagraphDefaults.INSTANCE.getDefault(key);
    }

    public Object fetch(int key) {
        return getValue(key);
    }

    public Object getFormatOverride(int key) {
        return formatOverrides.get(key);
    }

    public void clearAll() {
        values.clear();
    }

    @Override
    public Object get(int key) {
        return values.get(key);
    }
}
