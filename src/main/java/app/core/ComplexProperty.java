package app.core;

/** A complex attribute (shading etc.) bound to the owner and key it is stored under. */
public class ComplexProperty extends ComplexAttribute {
    public final AttributeContainer owner;
    public final int key;

    public ComplexProperty(AttributeContainer owner, int key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public ComplexAttribute deepClone() {
        return new ComplexProperty(owner, key);
    }
}
