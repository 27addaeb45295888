/*
 * Maps an int attribute key to an untyped fallback value.
 */
package pdf.core;

/** Supplies the default value of a formatting attribute. */
public interface DefaultValueProvider {
    Object getDefault(int key);
}
