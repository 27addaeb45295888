/*
 * Abstract factory holding a fixed size; subclasses build a NumUtil for a given n.
 */
package pdf.core;

public abstract class MaskFactory {
    public final int size;

    public MaskFactory(int size) {
        this.size = size;
    }

    public abstract NumUtil create(int n);
}
