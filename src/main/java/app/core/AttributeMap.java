/*
 * Minimal read access to attributes stored by int key.
 */
package app.core;

/** Direct attribute values by key; null when unset. */
public interface AttributeMap {
    Object get(int key);
}
