/*
 * Wraps list and StringBuilder calls as static helpers over untyped ArrayLists.
 */
package pdf.core;

import java.util.ArrayList;

/** Collection and builder helpers. */
public final class ListHelper {
    public static void add(ArrayList list, Object item) {
        list.add(item);
    }

    public static void addAll(ArrayList target, ArrayList items) {
        target.addAll(items);
    }

    public static void append(StringBuilder sb, String s) {
        sb.append(s);
    }

    public static void appendRepeated(char c, int count, StringBuilder sb) {
        // Appends count copies and none when count is zero or negative, so ('-', 3) adds "---".
        for (int i = 0; i < count; i++) sb.append(c);
    }
}
