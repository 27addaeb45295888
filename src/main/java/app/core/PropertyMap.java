/*
 * A mutable map from int keys to property values with an attached revision; subclasses add lookup
 * rules on top of the raw table.
 */
package app.core;

import java.util.HashMap;

/** Formatting properties keyed by int, with the revision they came from. */
public class PropertyMap implements Cloneable {
    public HashMap<Integer, Object> values = new HashMap<>();
    public FormatRevision revision;

    public Object get(int key) {
        return values.get(key);
    }

    public Object getDirect(int key) {
        return values.get(key);
    }

    public void set(int key, Object value) {
        values.put(key, value);
    }

    public void remove(int key) {
        values.remove(key);
    }

    public void clear() {
        values.clear();
    }

    public boolean contains(int key) {
        return values.containsKey(key);
    }

    /** Moves the property under key into the table format. */
    public void extract(TableFormat format, int key) {
        // Removes the entry; a missing key passes null to the table format.
        format.set(key, values.remove(key));
    }

    /** A copy of the same class with its own property table. */
    public Object copy() {
        try {
            // The shallow clone would share values, so the copy gets a fresh HashMap holding the
            // same objects; the revision stays shared.
            PropertyMap copy = (PropertyMap) super.clone();
            copy.values = new HashMap<>(values);
            return copy;
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    public void setRevision(FormatRevision revision) {
        this.revision = revision;
    }
}
