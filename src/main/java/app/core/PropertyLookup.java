/*
 * Reads properties straight from a PropertyMap, with no style or default fallback.
 */
package app.core;

/** The properties set directly on a formatting; unset gives null. */
public class PropertyLookup {
    final PropertyMap format;

    public PropertyLookup(PropertyMap format) {
        this.format = format;
    }

    public Object get(int key) {
        return format.getDirect(key);
    }
}
