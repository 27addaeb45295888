/*
 * Holds one mutable object reference, null until set.
 */
package pdf.core;

/** A value shared by the objects of one thread of work. */
public class SharedValue {
    public Object value;
}
