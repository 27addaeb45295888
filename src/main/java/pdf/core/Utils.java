package pdf.core;

import java.util.ArrayList;

public final class Utils {
    public static void addItem(ArrayList list, Object o) {
        list.add(o);
    }

    public static void appendFormat(StringBuilder sb, String format, Object... args) {
        sb.append(StringUtil.format(format, args));
    }
}
