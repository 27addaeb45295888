/*
 * Five border slots of one run or paragraph attribute, filled on demand; BorderWriter reads them
 * as BorderLine.
 */
package app.core;

/** The borders of a run (370) or paragraph (1460). */
public class Borders extends ComplexProperty {
    /** The borders by side: 0 bottom, 1 left, 2 right, 3 top, 4 between paragraphs. */
    public final Object[] sides = new Object[5];
    public Borders(AttributeContainer owner, int key) {
        super(owner, key);
    }

    @Override
    public ComplexAttribute deepClone() {
        return new Borders(owner, key);
    }

    /** The border of a side; a side never set has no line. */
    @SuppressWarnings("unchecked")
    public <T extends BorderLine> T get(int side) {
        // The placeholder has no width, so it is invisible and BorderWriter writes it as none; it
        // stays in the slot, so later reads return the same object.
        if (sides[side] == null) sides[side] = new Border(0, 0, null);
        return (T) sides[side];
    }
}
