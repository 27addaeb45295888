/*
 * Lets an object hand out its children as one untyped value.
 */
package pdf.core;

public interface ChildSequence {
    /** A List of the children. */
    Object children();
}
