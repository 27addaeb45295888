/*
 * Walks either a list or a map's entries, chosen by kind, and creates the inner iterator on first
 * use.
 */
package pdf.core;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Kind 0 walks a List of children, kind 1 the entries of a Map; source is set after creation. */
public final class KindIterator implements Iterator {
    public final int kind;
    public Object source;
    private Iterator it;

    public KindIterator(int kind) {
        this.kind = kind;
    }

    private Iterator it() {
        // The iterator is built on the first hasNext or next, so source must be set by then and
        // later changes are ignored; any kind other than 0 is treated as a Map and yields
        // Map.Entry items.
        if (it == null) it = kind == 0 ? ((List) source).iterator() : ((Map) source).entrySet().iterator();
        return it;
    }

    @Override
    public boolean hasNext() {
        return it().hasNext();
    }

    @Override
    public Object next() {
        return it().next();
    }
}
