/*
 * Forwards iteration to its source, cast to Iterator on each call, so a non-Iterator source fails
 * with ClassCastException only when first used.
 */
package pdf.core;

import java.util.Iterator;

/** An iterator handing on to its source. */
public class ResultIterator implements Iterator {
    public final Object source;

    public ResultIterator(Object source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return ((Iterator) source).hasNext();
    }

    @Override
    public Object next() {
        return ((Iterator) source).next();
    }
}
