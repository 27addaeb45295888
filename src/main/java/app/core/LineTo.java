/*
 * A path command that draws a line to one point.
 */
package app.core;

public class LineTo {
    public final PathPoint point;

    public LineTo(PathPoint point) {
        this.point = point;
    }
}
