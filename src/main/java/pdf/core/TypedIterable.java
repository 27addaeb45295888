package pdf.core;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * How source is read depends on kind: 0 an ItemHolder, 1 a ChildSequence, 2 an EntrySet, 3 any
 * array or single value, anything else an ArrayList.
 */
public final class TypedIterable implements Iterable {
    
    public final int kind;

    public Object source;
    
    /**
     * Leaves source null. It must be set before iterator, getItem or getByName is called.
     */
    public TypedIterable(final int kind) {
        this.kind = kind;
    }
    
    /**
     * Casts source to ArrayList whatever kind is, so other sources fail with ClassCastException.
     */
    public ListItem getItem(final int n) {
        return (ListItem)((ArrayList)source).get(n);
    }
    
    public NamedItem getByName(final String s) {
        return (NamedItem) Table.lookup((ItemHolder)source, s);
    }
    
    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0: {
                return ((ItemHolder)source).items().iterator();
            }
            case 1: {
                final KindIterator kindIterator = new KindIterator(0);
                kindIterator.source = ((ChildSequence)source).children();
                return kindIterator;
            }
            case 2: {
                final KindIterator kindIterator2 = new KindIterator(1);
                kindIterator2.source = ((EntrySet)source).entries();
                return kindIterator2;
            }
            case 3: {
                // Object arrays are walked in place. Primitive arrays are boxed into a new list,
                // so later writes to the array do not show in the iterator.
                if (source instanceof Object[]) {
                    return new ArrayIterator((Object[])source, 1);
                }
                if (source instanceof int[]) {
                    final ArrayList list = new ArrayList();
                    final int[] ints = (int[])source;
                    // The loop's only step is the index returned by ListSupport.addNext.
                    for (int i = 0; i < ints.length; i = ListSupport.addNext(ints[i], i, 1, list)) {}
                    return list.iterator();
                }
                if (source instanceof byte[]) {
                    final ArrayList list2 = new ArrayList();
                    for (final byte b : (byte[])source) {
                        list2.add(((Byte)b).byteValue());
                    }
                    return list2.iterator();
                }
                if (source instanceof char[]) {
                    final ArrayList list3 = new ArrayList();
                    for (final char c : (char[])source) {
                        list3.add(((Character)c).charValue());
                    }
                    return list3.iterator();
                }
                if (source instanceof short[]) {
                    final ArrayList list4 = new ArrayList();
                    for (final short n2 : (short[])source) {
                        list4.add(((Short)n2).shortValue());
                    }
                    return list4.iterator();
                }
                if (source instanceof long[]) {
                    final ArrayList list5 = new ArrayList();
                    for (final long n3 : (long[])source) {
                        list5.add(((Long)n3).longValue());
                    }
                    return list5.iterator();
                }
                if (source instanceof float[]) {
                    final ArrayList list6 = new ArrayList();
                    for (final float n4 : (float[])source) {
                        list6.add(((Float)n4).floatValue());
                    }
                    return list6.iterator();
                }
                if (source instanceof double[]) {
                    final ArrayList list7 = new ArrayList();
                    for (final double n5 : (double[])source) {
                        list7.add(((Double)n5).doubleValue());
                    }
                    return list7.iterator();
                }
                if (source instanceof boolean[]) {
                    final ArrayList list8 = new ArrayList();
                    for (final boolean b2 : (boolean[])source) {
                        list8.add(((Boolean)b2).booleanValue());
                    }
                    return list8.iterator();
                }
                // Any other value, null included, is iterated as a one-element sequence.
                return new ArrayIterator(new Object[] { source }, 0);
            }
            default: {
                return ((ArrayList)source).iterator();
            }
        }
    }
    
    /**
     * Wraps any value, array or not, as kind 3.
     */
    public TypedIterable(final Object source) {
        this.kind = 3;
        this.source = source;
    }
}
