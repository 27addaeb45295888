/*
 * Shares two boolean boxes: of always returns one of the two static instances, so equal values are
 * the same object and compare equal by reference.
 */
package app.core;

/** A boxed boolean attribute value. */
public final class TriState {
    private static final TriState TRUE = new TriState(true), FALSE = new TriState(false);
    private final boolean value;

    private TriState(boolean value) {
        this.value = value;
    }

    public static TriState of(boolean value) {
        return value ? TRUE : FALSE;
    }

    public boolean toBoolean() {
        return value;
    }
}
