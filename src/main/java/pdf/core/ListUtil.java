/*
 * Two interchangeable helpers, each adding an item to the end of a raw ArrayList.
 */
package pdf.core;

import java.util.ArrayList;

public final class ListUtil {
    public static void append(ArrayList list, Object item) {
        list.add(item);
    }

    public static void add(ArrayList list, Object item) {
        list.add(item);
    }
}
