/*
 * A run property map bound to a style collection, which may be null, for fallback lookups.
 */
package app.core;

/** Run (character) formatting keyed by int; fetch falls back to the character style, then RunDefaults. */
public class RunAttributes extends PropertyMap {
    public final StyleCollection styles;

    public RunAttributes(StyleCollection styles) {
        this.styles = styles;
    }

    /**
     * Delegates to AttributeHelper, passing this map so the helper can reach styles.
     */
    public Object fetch(int key) {
        return AttributeHelper.getValue(this, key);
    }
}
