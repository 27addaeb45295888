/*
 * A font name and style as kept by the font cache; encode converts text for symbol fonts and
 * returns other text unchanged.
 */
package app.core;

/** A font of the FontCache. */
public class CachedFont {
    public final String name;
    public final int style;
    private final boolean symbol;

    CachedFont(String name, int style) {
        this.name = name;
        this.style = style;
        // Whole-name, case-insensitive match: Symbol, Wingdings, Wingdings 2, Wingdings 3 and
        // Webdings; a null name is not a symbol font.
        symbol = name != null && name.matches("(?i)symbol|wingdings( [23])?|webdings");
    }

    /** The text in the font's codes: a symbol font's characters stored at U+F020-U+F0FF map to their low byte. */
    public String encode(String text) {
        if (!symbol) {
            return text;
        }
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= 0xF020 && chars[i] <= 0xF0FF) {
                // Example: U+F041 becomes U+0041.
                chars[i] -= 0xF000;
            }
        }
        return new String(chars);
    }
}
