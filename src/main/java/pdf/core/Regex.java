/*
 * Compiles its pattern once at construction; an invalid pattern throws PatternSyntaxException
 * there.
 */
package pdf.core;

import java.util.regex.Pattern;

public final class Regex {
    public final Pattern pattern;

    public Regex(String pattern, int flags) {
        this.pattern = Pattern.compile(pattern, flags);
    }
}
