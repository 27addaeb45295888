/*
 * Holds export settings; every option starts false until set.
 */
package app.core;

/** Export options. */
public class ConfigOptions {
    public boolean colorPrinting;
}
