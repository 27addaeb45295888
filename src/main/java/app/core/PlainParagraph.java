/*
 * Result of reading one line of plain text: text, indent and kind are fixed at construction, while
 * pageBreak and listInfo are set afterwards.
 */
package app.core;

/** A paragraph read from a text line. kind: 0 text, 1 list item, 2 end of file, 3 empty line, 4 separator line. */
public class PlainParagraph {
    public final String text;
    public final int indent;
    public final int kind;
    public boolean pageBreak;
    public ListMarkerInfo listInfo;

    public PlainParagraph(int kind) {
        this(null, 0, kind);
    }

    public PlainParagraph(String text, int indent, int kind) {
        this.text = text;
        this.indent = indent;
        this.kind = kind;
    }
}
