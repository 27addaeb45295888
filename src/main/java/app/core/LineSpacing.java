/*
 * Holds the spacing rule, which defaults to 2 (a multiple of single spacing).
 */
package app.core;

/** How a line spacing is applied: 0 at least, 1 exactly, 2 a multiple of single (240 twips). */
public class LineSpacing {
    public int rule = 2;
}
