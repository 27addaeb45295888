/*
 * Live view over a paragraph's attributes: each get resolves through ParagraphAttributes.getValue,
 * so later changes show.
 */
package app.core;

import pdf.core.DefaultValueProvider;

/** A paragraph's resolved properties. */
public final class PropertySet {
    public static final DefaultValueProvider DEFAULTS = ParagraphDefaults.INSTANCE;
    private final ParagraphAttributes attributes;

    public PropertySet(ParagraphAttributes attributes) {
        this.attributes = attributes;
    }

    public Object get(int key) {
        return attributes.getValue(key);
    }
}
