/*
 * Mutable holder; every size starts at 0 until a caller sets it.
 */
package app.core;

/** Sizes of an arrow or arc drawn along a line, in the line's units. */
public class ArrowShapeParams {
    public float thickness;
    public float bend;
    public float lineWidth;
    public float startInset;
    public float endInset;
    public float headWidth;
    public float headLength;
}
