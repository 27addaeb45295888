/*
 * Holds a line width option, which is zero by default.
 */
package app.core;

public class LineOptions {
    public float width;
}
