/*
 * Base for typed properties whose identity is the class plus the type code, not the stored value.
 */
package app.core;

/** A typed property; equal when class and type code match, copies are clones. */
public abstract class Property implements Cloneable {
    public abstract int getTypeCode();

    public abstract Property copy();

    public abstract Object copyObject();

    @Override
    public boolean equals(Object o) {
        // Two properties of one class with different values still compare equal.
        return o != null && o.getClass() == getClass() && ((Property) o).getTypeCode() == getTypeCode();
    }

    @Override
    public int hashCode() {
        return getTypeCode();
    }
}
