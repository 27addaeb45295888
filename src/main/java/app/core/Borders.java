package app.core;

/** The borders of a run (370) or paragraph (1460). */
public class Borders extends ComplexProperty {
    public Borders(AttributeContainer owner, int key) {
        super(owner, key);
    }

    @Override
    public ComplexAttribute deepClone() {
        return new Borders(owner, key);
    }
}
