/*
 * Classifies HTML elements as block or inline by tag name.
 */
package app.core;

import java.util.Arrays;
import java.util.List;

public final class ElementMetrics {
    private static final List<String> BLOCKS = Arrays.asList("p", "div", "h1", "h2", "h3", "h4", "h5", "h6", "table", "ul", "ol", "li", "hr", "blockquote", "pre");

    /** 1 for an element laid out as a block (it has block margins), else 0. */
    public static double measure(HtmlElement element) {
        // Exact, case-sensitive match against the list: "P" or "span" give 0.
        return BLOCKS.contains(element.tagName) ? 1 : 0;
    }
}
