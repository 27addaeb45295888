/*
 * Immutable x and y coordinates of a point on a path.
 */
package app.core;

public class PathPoint {
    public final double x, y;

    public PathPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
