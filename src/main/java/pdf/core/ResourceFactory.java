/*
 * An int list whose items and count are public, so callers fill it directly.
 */
package pdf.core;

/** A growable list of ints: the first count items are used. */
public class ResourceFactory {
    public int[] items = new int[8];
    public int count;

    public static ResourceFactory create() {
        return new ResourceFactory();
    }

    public int get(int index) {
        // Only the upper bound is checked here; a negative index reaches the array access, which
        // throws ArrayIndexOutOfBoundsException.
        if (index >= count) throw new IndexOutOfBoundsException();
        return items[index];
    }
}
