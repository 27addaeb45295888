/*
 * Tracks layout state for each diagram node and links the infos into a tree through children.
 */
package app.core;

import app.layout.ShapeAdapter;
import java.util.ArrayList;

/** Layout state of a diagram node: its definition, child infos and the constraints added for it. */
public class LayoutNodeInfo {
    public LayoutNode node;
    public LayoutDefinition definition = new LayoutDefinition();
    public ArrayList addedConstraints = new ArrayList();
    public ShapeAdapter ruleAdapter;
    public final ArrayList<LayoutNodeInfo> children = new ArrayList<>();

    public LayoutNodeInfo(LayoutNode node) {
        this.node = node;
    }

    /** The children's infos, or with childrenOnly false all descendants' (depth first). */
    public ArrayList getRelatedNodes(boolean childrenOnly) {
        ArrayList out = new ArrayList();
        for (LayoutNodeInfo c : children) {
            out.add(c);
            // Each child is appended before its own descendants, which gives pre-order. For
            // example, children A (with child A1) and B give A, A1, B.
            if (!childrenOnly) out.addAll(c.getRelatedNodes(false));
        }
        return out;
    }
}
