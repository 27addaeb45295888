/*
 * Base complex attribute that remembers the container and key it belongs to, so its value can be
 * stored back through AttributeContainer.setAttribute.
 */
package app.core;

/** A complex attribute (shading etc.) bound to the owner and key it is stored under. */
public class ComplexProperty extends ComplexAttribute {
    public final AttributeContainer owner;
    public final int key;
    /** A shading's fill colour (ARGB); alpha 0 is none. */
    public int fill;

    public ComplexProperty(AttributeContainer owner, int key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public ComplexAttribute deepClone() {
        return new ComplexProperty(owner, key);
    }
}
