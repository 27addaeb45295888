/*
 * A single-method interface that yields a maximum width as a float.
 */
package app.core;

public interface WidthProvider {
    float computeMaxWidth();
}
