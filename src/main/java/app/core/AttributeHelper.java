/*
 * getValue walks the lookup chain once per call; getBool builds on it for toggles stored as
 * TriState.
 */
package app.core;

/** Resolves run attributes: the direct value, else the character style's (key 50; built-in identifier 10), else RunDefaults. */
public final class AttributeHelper {
    private AttributeHelper() {
    }

    public static Object getValue(RunAttributes attrs, int key) {
        Object value = attrs.getDirect(key);
        // Key 50 is the style reference itself, so it never goes through a style; with no style
        // collection only the defaults remain.
        if (value == null && key != 50 && attrs.styles != null) {
            Object index = attrs.getDirect(50);
            // An unset style index falls back to the default index from RunDefaults.
            Style style = attrs.styles.getByIndex((Integer) (index == null ? RunDefaults.INSTANCE.getDefault(50) : index), 10);
            // A style holding this very object would only repeat the direct lookup that already
            // failed.
            if (style != null && style.runAttributes != attrs) {
                value = style.runAttributes.getDirect(key);
            }
        }
        return value != null ? value : RunDefaults.INSTANCE.getDefault(key);
    }

    /** A toggle (TriState); unset means off. */
    public static boolean getBool(RunAttributes attrs, int key) {
        Object value = getValue(attrs, key);
        return value != null && ((TriState) value).toBoolean();
    }
}
