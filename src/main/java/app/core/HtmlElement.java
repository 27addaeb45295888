/*
 * An HTML element being written: a tag name, an ordered attribute map and a parent link. It wraps
 * no parsed jsoup element.
 */
package app.core;

import java.util.LinkedHashMap;

/** An element of the HTML being written. */
public class HtmlElement extends HtmlNode {
    public final String tagName;
    /**
     * A LinkedHashMap keeps the attributes in the order they were set.
     */
    public final LinkedHashMap<String, String> attributes = new LinkedHashMap<>();

    public HtmlElement(String tagName, HtmlNode parent) {
        super(null);
        this.tagName = tagName;
        this.parent = parent;
    }
}
