/*
 * Each writer owns a single HtmlOutput, created together with the writer.
 */
package app.core;

/** Writes HTML; output holds the element being written. */
public class HtmlWriter {
    public final HtmlOutput output = new HtmlOutput();
}
