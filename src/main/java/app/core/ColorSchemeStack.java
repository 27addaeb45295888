/*
 * Stack of theme colour sets; current is the most recently pushed one, or null when empty.
 */
package app.core;

import java.util.ArrayDeque;

public class ColorSchemeStack extends ArrayDeque<ThemeColors> {
    public ThemeColors current() {
        return peek();
    }
}
