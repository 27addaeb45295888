/*
 * Converts percentages to signed fractions: shade(20) gives -0.2, tint(20) gives 0.2.
 */
package app.core;

/** Colour changes as signed fractions: a shade darkens (negative), a tint lightens (positive). */
public final class Colors {
    public static final int THEME = 1;

    public static Double shade(double pct) {
        return -pct / 100;
    }

    public static Double tint(double pct) {
        return pct / 100;
    }
}
