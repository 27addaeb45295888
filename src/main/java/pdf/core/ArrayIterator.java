/*
 * Raw iterator over an object array that walks from index 0 to the end, reading the array live, so
 * later writes to unvisited slots show through.
 */
package pdf.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator implements Iterator {
    private final Object[] items;
    private int next;

    public ArrayIterator(Object[] items, int kind) {
        this.items = items;
    }

    @Override
    public boolean hasNext() {
        return next < items.length;
    }

    @Override
    public Object next() {
        // Past the end it throws NoSuchElementException, as the Iterator contract requires,
        // instead of an array index error.
        if (next >= items.length) throw new NoSuchElementException();
        return items[next++];
    }
}
