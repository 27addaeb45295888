/*
 * Tracks the element currently being written and sets attributes on it; current must hold an
 * HtmlElement when an attribute is set.
 */
package app.core;

/** The element being written (current) and its attributes. */
public class HtmlOutput {
    public Object current;

    public void setAttribute(String name, String value) {
        ((HtmlElement) current).attributes.put(name, value);
    }

    public void setStyle(ComputedStyle style) {
        // The whole style goes into the style attribute and replaces any earlier value.
        setAttribute("style", style.toString());
    }
}
