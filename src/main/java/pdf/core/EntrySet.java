/*
 * Lets an object hand out a map whose entries callers walk.
 */
package pdf.core;

public interface EntrySet {
    /** A Map whose entries are walked. */
    Object entries();
}
