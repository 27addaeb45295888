/*
 * Wraps a CSS value's text; equality goes by that text, and toString returns it unchanged for
 * writing out.
 */
package app.core;

/** A CSS value as written; keywords compare by text. */
public class CssValue {
    public final String text;

    public CssValue(String text) {
        this.text = text;
    }

    /**
     * A null argument gives false.
     */
    public boolean isEqual(CssValue other) {
        return other != null && text.equals(other.text);
    }

    public boolean is(CssValue keyword) {
        return isEqual(keyword);
    }

    @Override
    public String toString() {
        return text;
    }
}
