/*
 * Appends a boxed int to a raw list and returns index + step, so a caller advances its cursor in
 * the same call.
 */
package pdf.core;

import java.util.ArrayList;

public final class ListSupport {
    /** Adds value and returns the next index. */
    public static int addNext(int value, int index, int step, ArrayList list) {
        list.add(value);
        return index + step;
    }
}
