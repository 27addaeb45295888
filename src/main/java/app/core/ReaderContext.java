/*
 * Holds either the stylesheet reader's state or a paragraph whose indents are read. forParagraph
 * stores the paragraph in owner, and the indent getters then read integer properties from it and
 * scale them to points.
 */
package app.core;

/** The stylesheet reader's state (file version, font and author tables), or a paragraph's indents (owner). */
public class ReaderContext {
    public int version;
    public Object fonts, authors, owner;

    /**
     * Only owner is set; version and the font and author tables stay at their defaults.
     */
    public static ReaderContext forParagraph(Element paragraph) {
        ReaderContext context = new ReaderContext();
        context.owner = paragraph;
        return context;
    }

    /** In points; negative for a hanging indent. */
    public double getFirstLineIndent() {
        return points(1180);
    }

    public double getLeftIndent() {
        return points(1170);
    }

    /**
     * Requires owner to be an Element with an Integer under the key, or the casts throw; the
     * stored value is divided by 20, so 360 becomes 18.0 points.
     */
    private double points(int key) {
        return ((Integer) ((Element) owner).getProperty(key, 1)) / 20.0;
    }
}
