/*
 * Growable list of packed points that is also a PointTarget, so producers can pour points straight
 * into it.
 */
package pdf.core;

import java.util.Arrays;

/** A growing list of packed points; count and size both hold its length. */
public final class PointList implements PointTarget {
    /**
     * Only the first count entries are valid; the rest is spare capacity.
     */
    public long[] items = new long[8];
    public int count;
    public int size;

    public PointList() {
    }

    /** Wraps packed points; bezier tells they are cubic Bézier points. */
    public PointList(long[] points, boolean bezier) {
        // The array is kept, not copied, so changes through either reference show in both until
        // add replaces items.
        items = points;
        size = count = points.length;
        this.bezier = bezier;
    }

    public boolean bezier;

    public long get(int i) {
        // Checks against count, not the array length, so spare capacity is never returned.
        if (i < 0 || i >= count) throw new IndexOutOfBoundsException("Index " + i + ", count " + count);
        return items[i];
    }

    public long encodedAt(int i) {
        return get(i);
    }

    public void add(long p) {
        // Doubles the capacity when full.
        if (count == items.length) items = Arrays.copyOf(items, count * 2);
        items[count] = p;
        // Keeps size equal to count after each add.
        size = ++count;
    }

    @Override
    public void addPoints(long[] points, int n) {
        for (int i = 0; i < n; i++) add(points[i]);
    }

    public PointTarget target() {
        return this;
    }
}
