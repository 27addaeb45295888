/*
 * Caches font objects per document, so each pair of style and name is made once.
 */
package app.core;

import java.util.HashMap;

/** The fonts a document's writers use, by style and name. */
public class FontCache {
    private final HashMap<String, CachedFont> fonts = new HashMap<>();

    /** style: 1 bold, 2 italic, or-ed. */
    public CachedFont getFont(int style, String name) {
        // Style 3 with name Body is keyed as "3:Body".
        String key = style + ":" + name;
        CachedFont font = fonts.get(key);
        if (font == null) {
            font = new CachedFont(name, style);
            fonts.put(key, font);
        }
        return font;
    }
}
