/*
 * Passes iteration through to a wrapped iterator unchanged; remove keeps Iterator's default, which
 * throws UnsupportedOperationException.
 */
package pdf.core;

import java.util.Iterator;

/** An iterator handing on to its source. */
public class Cursor implements Iterator {
    public final Iterator source;

    public Cursor(Iterator source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return source.next();
    }
}
