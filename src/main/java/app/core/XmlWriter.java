/*
 * Builds XML text in a StringBuilder while keeping a stack of open element names. startElement
 * writes the opening bracket and name but leaves the tag unclosed, so writeAttribute can append to
 * it. The first text, child start or end closes the tag with '>'. endElement pops one name, so
 * each startElement needs exactly one matching endElement.
 */
package app.core;

import java.util.ArrayDeque;

/** Writes XML into out; a start tag stays open for attributes until content or the end is written. */
public class XmlWriter {
    public final StringBuilder out = new StringBuilder();
    private final ArrayDeque<String> open = new ArrayDeque<>();
    private boolean inTag;

    public void startElement(String name) {
        closeTag();
        out.append('<').append(name);
        open.push(name);
        inTag = true;
    }

    /**
     * Appends straight to out, so the output is well formed only while the start tag is still
     * open: right after startElement or another attribute.
     */
    public void writeAttribute(String name, String value) {
        out.append(' ').append(name).append("=\"");
        escape(value, true);
        out.append('"');
    }

    public void writeText(String text) {
        closeTag();
        escape(text, false);
    }

    /** Closes the current element; one without content is written as an empty tag unless full. */
    public void endElement(boolean full) {
        // ArrayDeque.pop throws NoSuchElementException when there are more ends than starts.
        String name = open.pop();
        // Example: after startElement("a"), endElement(false) gives <a/> and endElement(true)
        // gives <a></a>.
        if (inTag && !full) {
            out.append("/>");
            inTag = false;
            return;
        }
        closeTag();
        out.append("</").append(name).append('>');
    }

    private void closeTag() {
        if (inTag) {
            out.append('>');
            inTag = false;
        }
    }

    private void escape(String text, boolean attribute) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '&') {
                out.append("&amp;");
            } else if (c == '<') {
                out.append("&lt;");
            } else if (c == '>') {
                out.append("&gt;");
            } else if (c == '"' && attribute) {
                out.append("&quot;");
            } else if (c >= 0x20 || c == '\t' || c == '\n' || c == '\r') {
                out.append(c);
            }
        }
    }
}
