/*
 * A path command holding the point a figure moves to.
 */
package app.core;

public class MoveTo {
    public final PathPoint point;

    public MoveTo(PathPoint point) {
        this.point = point;
    }
}
