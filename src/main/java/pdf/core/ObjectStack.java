/*
 * A last-in-first-out stack on the end of an ArrayList, so push and pop take constant time.
 */
package pdf.core;

import java.util.ArrayList;

/** A stack that allows null entries; peek and pop give null when it is empty. */
public final class ObjectStack {
    private final ArrayList<Object> items = new ArrayList<>();

    public void push(Object o) {
        items.add(o);
    }

    public Object pop() {
        // A null result can mean an empty stack or a pushed null; size() tells them apart.
        return items.isEmpty() ? null : items.remove(items.size() - 1);
    }

    public Object peek() {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    public int size() {
        return items.size();
    }
}
