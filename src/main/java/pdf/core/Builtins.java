/*
 * Wraps single list and StringBuilder calls as static helpers over untyped ArrayLists.
 */
package pdf.core;

import java.util.ArrayList;

public final class Builtins {
    public static void append(StringBuilder sb, String s) {
        sb.append(s);
    }

    public static void add(ArrayList list, Object o) {
        list.add(o);
    }

    /**
     * Copies the range into a new list, so later edits to either list leave the other alone; a bad
     * range throws as List.subList does.
     */
    public static ArrayList subList(ArrayList list, int from, int to) {
        return new ArrayList(list.subList(from, to));
    }

    public static void addAll(ArrayList dst, ArrayList src) {
        dst.addAll(src);
    }
}
