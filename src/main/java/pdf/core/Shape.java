/*
 * Holds a mutable bounds rectangle, null until assigned.
 */
package pdf.core;

public class Shape {
    public Rect2 bounds;
}
