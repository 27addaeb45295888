/*
 * Lets a ComplexProperty store its value back under its key, and reports whether the owner is
 * locked.
 */
package app.core;

/** Owner that complex attribute values write back to. */
public interface AttributeContainer {
    void setAttribute(int key, ComplexProperty value);

    boolean isLocked();
}
