/*
 * Base of attribute value objects that can copy themselves through deepClone.
 */
package app.core;

/** An attribute value object; a shared one is cloned before it is changed. */
public abstract class ComplexAttribute {
    public abstract ComplexAttribute deepClone();
}
