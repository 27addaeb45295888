/*
 * Lets a visitor implement either naming of the path callbacks. The walk calls begin, addLine,
 * addCurve and processSegment, whose defaults forward to the second four, which do nothing and let
 * the walk continue.
 */
package pdf.core;

/**
 * Callbacks of OutlineState.accept. CurveBuilder and PostScriptPathWriter name the four callbacks
 * differently: the walk calls the first four, whose defaults hand on to the other four.
 */
public interface PathVisitor {
    default void begin(Segment segment) {
        reset(segment);
    }

    default boolean addLine(LinePath line) {
        return writePoints(line);
    }

    default boolean addCurve(CubicPath curve) {
        return writeCurve(curve);
    }

    default boolean processSegment(Segment segment) {
        return closePath(segment);
    }

    /**
     * Overriding a first-set method bypasses its partner unless the override calls it.
     */
    default void reset(Segment segment) {
    }

    /**
     * True lets OutlineState.accept continue; false stops the whole walk.
     */
    default boolean writePoints(LinePath line) {
        return true;
    }

    default boolean writeCurve(CubicPath curve) {
        return true;
    }

    default boolean closePath(Segment segment) {
        return true;
    }
}
