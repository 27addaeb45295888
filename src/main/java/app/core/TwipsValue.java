/*
 * Holds a twips length that can be written only once it is unfrozen. checkWritable throws
 * IllegalStateException for a frozen instance. deepClone always returns an unfrozen copy with the
 * same length.
 */
package app.core;

/** A length in twips; a frozen one is a shared default and must be cloned to change. */
public class TwipsValue extends ComplexAttribute {
    public int twips;
    private final boolean frozen;

    public TwipsValue(int twips, boolean frozen) {
        this.twips = twips;
        this.frozen = frozen;
    }

    public void checkWritable() {
        if (frozen) {
            throw new IllegalStateException("A shared default value can't be changed.");
        }
    }

    @Override
    public ComplexAttribute deepClone() {
        return new TwipsValue(twips, false);
    }
}
