/*
 * A fill with a fixed type; owner is set by whoever holds it.
 */
package app.core;

/** A fill format of a given type. */
public class Fill {
    public FillContainer owner;
    private final int fillType;

    public Fill(int fillType) {
        this.fillType = fillType;
    }

    public int getFillType() {
        return fillType;
    }
}
