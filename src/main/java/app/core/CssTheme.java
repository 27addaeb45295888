/*
 * Turns style names into export class names by prepending prefix, so prefix "x-" with "title"
 * gives "x-title".
 */
package app.core;

/** The class names of the export: classMap names the styles, prefix starts every class. */
public class CssTheme {
    public Object classMap;
    public String prefix = "";

    public String resolveClass(String name) {
        return prefix + name;
    }
}
