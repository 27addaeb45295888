/*
 * One key/value pair; the value's type depends on the key and is not checked here.
 */
package app.core;

/** One attribute of an RTF run property list. */
public class AttributeEntry {
    public int key;
    public Object value;

    public AttributeEntry(int key, Object value) {
        this.key = key;
        this.value = value;
    }
}
