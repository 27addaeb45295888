/*
 * Holds a static check that accepts only InlineNode instances.
 */
package app.core;

public final class Nodes {
    /** Inline content is what rules apply to. */
    public static boolean isCompatible(Node n) {
        return n instanceof InlineNode;
    }
}
