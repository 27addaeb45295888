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

    @SuppressWarnings("unchecked")
    public <T extends BorderLine> T get(int side) {
        return (T) sides[side];
    }
}
