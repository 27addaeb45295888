/*
 * Abstract path piece with packed start and end points and a reversible copy.
 */
package pdf.core;

public abstract class PathNode {
    public abstract long startPoint();

    public abstract long endPoint();

    /**
     * A copy for the return path of an open stroke outline, whose points CurveBuilder already
     * collects from last to first.
     */
    public abstract PathNode reversed();
}
