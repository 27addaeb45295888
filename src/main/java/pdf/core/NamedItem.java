/*
 * Holds a single mutable name, null until set.
 */
package pdf.core;

public class NamedItem {
    public String name;
}
