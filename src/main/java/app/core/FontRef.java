/*
 * Base for font references; of always builds a name-only FontName.
 */
package app.core;

/** A font given by name. */
public abstract class FontRef {
    public static FontRef of(String name) {
        return FontName.parse(name);
    }

    public abstract String getName();
}
