/*
 * The default delimiter: a comma followed by one space.
 */
package app.core;

public final class Delimiters {
    public static final String DEFAULT = ", ";
}
