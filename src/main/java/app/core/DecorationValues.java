/*
 * Holds the default decoration keyword as a shared CssValue.
 */
package app.core;

public final class DecorationValues {
    public static final CssValue DEFAULT = new CssValue("none");
}
