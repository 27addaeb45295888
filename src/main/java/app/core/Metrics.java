/*
 * Builds Length values from points or percentages, and holds a margin and the default sides value.
 */
package app.core;

/** Lengths in points, and the margin used for heights. */
public class Metrics {
    public static final int DEFAULT_SIDES = 0xF;
    public float margin;

    public static Length points(double pt) {
        return new Length(pt);
    }

    /** A fraction of the reference length, given in percent. */
    public static Length scaled(double pct) {
        // The percent becomes a fraction: scaled(50) gives Length(0.5).
        return new Length(pct / 100);
    }
}
