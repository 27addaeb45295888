/*
 * Shared constant values; DEFAULT_SIZE is a SizeValue of 12.
 */
package app.core;

public final class Constants {
    public static final SizeValue DEFAULT_SIZE = new SizeValue(12);
}
