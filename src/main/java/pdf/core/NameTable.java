/*
 * Keeps a name array and finds a name by equals, giving -1 when absent and the first index when
 * repeated.
 */
package pdf.core;

import java.util.Arrays;

/** A fixed list of names. */
public class NameTable {
    public final String[] names;

    public NameTable(String[] names) {
        this.names = names;
    }

    public int indexOf(String name) {
        return Arrays.asList(names).indexOf(name);
    }
}
