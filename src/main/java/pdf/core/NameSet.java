/*
 * Wraps a name array in a fixed-size list view backed by that array.
 */
package pdf.core;

import java.util.Arrays;
import java.util.List;

/** A fixed list of names. */
public final class NameSet {
    public final List<String> names;

    public NameSet(String[] names) {
        this.names = Arrays.asList(names);
    }
}
