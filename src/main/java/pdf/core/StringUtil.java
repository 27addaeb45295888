package pdf.core;

/** .NET-style string helpers. */
public final class StringUtil {
    /** Composite formatting: {n} takes args[n], {n:Dk} zero-pads it, {{ and }} are literal braces. */
    public static String format(String pattern, Object... args) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if ((c == '{' || c == '}') && i + 1 < pattern.length() && pattern.charAt(i + 1) == c) {
                sb.append(c);
                i++;
            } else if (c == '{') {
                int end = pattern.indexOf('}', i);
                String[] spec = pattern.substring(i + 1, end).split(":", 2);
                Object arg = args[Integer.parseInt(spec[0].trim())];
                // {n:Dk} pads a number with zeros to k digits.
                sb.append(spec.length > 1 && spec[1].matches("D\\d+") ? String.format(java.util.Locale.ROOT, "%0" + spec[1].substring(1) + "d", arg) : arg);
                i = end;
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static boolean hasText(String s) {
        return s != null && s.length() > 0;
    }

    public static boolean areEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static String repeat(char c, int count) {
        StringBuilder sb = new StringBuilder(count);
        ListHelper.appendRepeated(c, count, sb);
        return sb.toString();
    }

    public static String trimEnd(char c, String s) {
        int end = s.length();
        while (end > 0 && s.charAt(end - 1) == c) end--;
        return s.substring(0, end);
    }

    public static String trimStart(char c, String s) {
        int start = 0;
        while (start < s.length() && s.charAt(start) == c) start++;
        return s.substring(start);
    }

    public static String trim(char c, String s) {
        return trimStart(c, trimEnd(c, s));
    }

    /** comparison is .NET's StringComparison: odd values ignore case. */
    public static boolean startsWith(int comparison, String text, String prefix) {
        return text.regionMatches((comparison & 1) != 0, 0, prefix, 0, prefix.length());
    }

    public static String remove(int start, int count, String s) {
        return s.substring(0, start) + s.substring(start + count);
    }

    public static String stripNulls(String s) {
        return s.replace("\0", "");
    }

    /** The key strings are compared by: trimmed and lower-cased. */
    public static String normalize(String s) {
        return s == null ? null : s.trim().toLowerCase(java.util.Locale.ROOT);
    }

    public static boolean equal(String a, String b) {
        return areEqual(a, b);
    }

    public static boolean isEmpty(String s) {
        return !hasText(s);
    }

    /** Joins the three; null counts as empty. */
    public static String concat(String a, String b, String c) {
        return (a == null ? "" : a) + (b == null ? "" : b) + (c == null ? "" : c);
    }
}
