/*
 * Replaces PropertyLookup's direct lookup with ParagraphAttributes.getValue, so style values and
 * defaults fill the gaps.
 */
package app.core;

/** A paragraph's resolved properties: direct, else from its style, else the default. */
public class PropertyBag extends PropertyLookup {
    public PropertyBag(ParagraphAttributes format) {
        super(format);
    }

    @Override
    public Object get(int key) {
        return ((ParagraphAttributes) format).getValue(key);
    }
}
