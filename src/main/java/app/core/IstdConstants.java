/*
 * A lookup table from fixed style slot positions to their built-in identifiers.
 */
package app.core;

public final class IstdConstants {
    /** The built-in identifiers of the fixed style slots 0 to 14: Normal, headings 1 to 9, then the defaults. */
    public static final int[] VALUES = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 65, 105, 107, 4094, 4094};
}
