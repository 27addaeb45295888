/*
 * Immutable wrapper around one integer fill mode.
 */
package app.core;

public class FillMode {
    public final int mode;

    public FillMode(int mode) {
        this.mode = mode;
    }
}
