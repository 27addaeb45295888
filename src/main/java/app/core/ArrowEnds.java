/*
 * Says whether a line has an arrowhead at its start and at its end.
 */
package app.core;

public class ArrowEnds {
    public boolean start, end;

    public ArrowEnds(boolean start, boolean end) {
        this.start = start;
        this.end = end;
    }

    public boolean hasStartArrow() {
        return start;
    }

    public boolean hasEndArrow() {
        return end;
    }
}
