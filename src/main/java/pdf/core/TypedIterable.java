/*
 * Wraps a source object and iterates it in the way that kind selects. Kind 0 iterates an
 * ItemHolder's items, kinds 1 and 2 wrap a ChildSequence's children or an EntrySet's entries in a
 * KindIterator, kind 3 handles arrays or a single object, and any other kind treats source as an
 * ArrayList. kind is fixed, but source is public and must match the kind whenever iterator,
 * getItem or getByName runs, or the cast fails.
 */
package pdf.core;

import java.util.ArrayList;
import java.util.Iterator;

public final class TypedIterable implements Iterable {
    
    public final int kind;

    public Object source;
    
    public TypedIterable(final int kind) {
        this.kind = kind;
    }
    
    public ListItem getItem(final int n) {
        // Needs source to be an ArrayList; n is passed straight to get, so an index out of range
        // throws.
        return (ListItem)((ArrayList)source).get(n);
    }
    
    public NamedItem getByName(final String s) {
        // Needs source to be an ItemHolder; the search by name is done by Table.lookup.
        return (NamedItem) Table.lookup((ItemHolder)source, s);
    }
    
    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0: {
                return ((ItemHolder)source).items().iterator();
            }
            case 1: {
                // KindIterator gets 0 here and 1 for entries below, so one iterator class serves
                // both sources.
                final KindIterator kindIterator = new KindIterator(0);
                kindIterator.source = ((ChildSequence)source).children();
                return kindIterator;
            }
            case 2: {
                final KindIterator kindIterator = new KindIterator(1);
                kindIterator.source = ((EntrySet)source).entries();
                return kindIterator;
            }
            case 3: {
                if (source instanceof Object[]) {
                    return new ArrayIterator((Object[])source, 1);
                }
                if (source instanceof int[]) {
                    final ArrayList list = new ArrayList();
                    final int[] ints = (int[])source;
                    // The loop has no step of its own: the index moves on only by the value that
                    // ListSupport.addNext returns after it adds ints[i].
                    for (int i = 0; i < ints.length; i = ListSupport.addNext(ints[i], i, 1, list)) {}
                    return list.iterator();
                }
                if (source instanceof byte[]) {
                    final ArrayList list = new ArrayList();
                    // Primitive arrays are copied element by element into boxed values, so changes
                    // made to the array later are not seen by an iterator that already exists.
                    for (final byte b : (byte[])source) {
                        list.add(b);
                    }
                    return list.iterator();
                }
                if (source instanceof char[]) {
                    final ArrayList list = new ArrayList();
                    for (final char c : (char[])source) {
                        list.add(c);
                    }
                    return list.iterator();
                }
                if (source instanceof short[]) {
                    final ArrayList list = new ArrayList();
                    for (final short value : (short[])source) {
                        list.add(value);
                    }
                    return list.iterator();
                }
                if (source instanceof long[]) {
                    final ArrayList list = new ArrayList();
                    for (final long value : (long[])source) {
                        list.add(value);
                    }
                    return list.iterator();
                }
                if (source instanceof float[]) {
                    final ArrayList list = new ArrayList();
                    for (final float value : (float[])source) {
                        list.add(value);
                    }
                    return list.iterator();
                }
                if (source instanceof double[]) {
                    final ArrayList list = new ArrayList();
                    for (final double value : (double[])source) {
                        list.add(value);
                    }
                    return list.iterator();
                }
                if (source instanceof boolean[]) {
                    final ArrayList list = new ArrayList();
                    for (final boolean value : (boolean[])source) {
                        list.add(value);
                    }
                    return list.iterator();
                }
                // Any other object, null included, is wrapped in a one-element array and iterated
                // as that single item.
                return new ArrayIterator(new Object[] { source }, 0);
            }
            default: {
                return ((ArrayList)source).iterator();
            }
        }
    }
    
    public TypedIterable(final Object source) {
        // This constructor always sets kind 3, so it always gives array or single-object
        // iteration.
        this.kind = 3;
        this.source = source;
    }
}
