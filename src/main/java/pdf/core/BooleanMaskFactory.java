/*
 * Produces BooleanMask objects whose value array has the requested length and starts filled with
 * false.
 */
package pdf.core;

public final class BooleanMaskFactory extends MaskFactory {
    
    public BooleanMaskFactory(final int n) {
        super(n);
    }
    
    @Override
    public final NumUtil create(final int n) {
        final BooleanMask booleanMask = new BooleanMask();
        booleanMask.values = new boolean[n];
        return booleanMask;
    }
}
