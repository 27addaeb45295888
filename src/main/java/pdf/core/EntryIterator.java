/*
 * Walks and removes entries of an IntHashMap directly over its slot arrays, skipping freed slots,
 * which carry a negative hash code. Each step checks the map's modification count. remove unlinks
 * the slot from its bucket chain, pushes it onto the map's free list, then resyncs the count so
 * the walk can continue.
 */
package pdf.core;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks the used slots of an IntHashMap, giving {key, value} pairs; remove frees the last one. */
public final class EntryIterator implements Iterator {
    public IntHashMap map;
    public int expectedModCount;
    /**
     * Holds the slot last returned; the walk resumes at index + 1, so a value of -1 makes it start
     * at slot 0.
     */
    public int index;
    /** When set, next gives items[value] instead of the {key, value} pair. */
    public Object[] items;

    public EntryIterator(int kind, boolean flag) {
    }

    private int nextSlot() {
        if (map.modCount != expectedModCount) throw new ConcurrentModificationException();
        int i = index + 1;
        while (i < map.count && map.hashCodes[i] < 0) i++;
        return i;
    }

    @Override
    public boolean hasNext() {
        return nextSlot() < map.count;
    }

    @Override
    public Object next() {
        int i = nextSlot();
        if (i >= map.count) throw new NoSuchElementException();
        index = i;
        return items != null ? items[map.values[i]] : new int[] {map.keys[i], map.values[i]};
    }

    @Override
    public void remove() {
        IntHashMap m = map;
        // Throws if next has not yet returned a slot, or if that slot has already been freed.
        if (index < 0 || m.hashCodes[index] < 0) throw new IllegalStateException();
        if (m.modCount != expectedModCount) throw new ConcurrentModificationException();
        // Used slots keep a non-negative hash, so this gives the bucket whose chain holds the
        // slot.
        int b = m.hashCodes[index] % m.buckets.length;
        if (m.buckets[b] == index) {
            m.buckets[b] = m.next[index];
        } else {
            int j = m.buckets[b];
            while (m.next[j] != index) j = m.next[j];
            m.next[j] = m.next[index];
        }
        // the slot joins the free list that insert takes from
        m.hashCodes[index] = -1;
        m.next[index] = m.freeList;
        m.freeList = index;
        m.freeCount++;
        // Updating the expected count lets this iterator continue, while any other open iterator
        // on the map now fails its next check.
        expectedModCount = ++m.modCount;
    }
}
