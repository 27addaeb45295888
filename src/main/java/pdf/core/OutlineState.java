/*
 * Holds path segments and drives a PathVisitor over them: begin for each segment, one call per
 * line or curve node, then processSegment.
 */
package pdf.core;

import java.util.ArrayList;

/** A path as a list of segments. */
public final class OutlineState {
    public final ArrayList segments = new ArrayList();

    /** Walks the segments and their nodes; a visitor answering false stops the walk. */
    public void accept(PathVisitor v) {
        for (Object o : segments) {
            Segment s = (Segment) o;
            v.begin(s);
            for (Object n : s.nodes) {
                // Any node that is not a LinePath is cast to CubicPath, so other node types throw
                // ClassCastException; a false answer ends the whole walk, not just the segment.
                if (!(n instanceof LinePath ? v.addLine((LinePath) n) : v.addCurve((CubicPath) n))) return;
            }
            if (!v.processSegment(s)) return;
        }
    }
}
