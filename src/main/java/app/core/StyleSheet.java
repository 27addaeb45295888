/*
 * Keeps a file's styles keyed and sorted by istd, plus name aliases, default properties and
 * latent-style settings. clear, which the constructor also runs, leaves only the Normal style at
 * istd 0; getStyle can create placeholder styles on demand.
 */
package app.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

/** The styles of a file by istd, with their aliases, defaults and latent-style settings; istd 0 is always there. */
public class StyleSheet implements Iterable<Style> {
    public final PropertyMap defaults = new PropertyMap();
    public final SheetCache latentStyles = new SheetCache();
    public final HashMap<String, Style> aliases = new HashMap<>();
    /**
     * A TreeMap, so iteration runs in ascending istd.
     */
    private final TreeMap<Integer, Style> styles = new TreeMap<>();

    public StyleSheet() {
        // Runs clear so istd 0 exists from construction.
        clear();
    }

    /** Leaves only a Normal paragraph style at istd 0. */
    public void clear() {
        // Drops styles and aliases only; defaults and latentStyles keep their contents.
        styles.clear();
        aliases.clear();
        add(Style.create(1, 0, 0, "Normal"), null);
    }

    public Style getStyle(int istd, boolean create) {
        Style style = styles.get(istd);
        // A missing istd with create set gets an unnamed paragraph style with identifier 4094,
        // stored so the next lookup finds it.
        if (style == null && create) add(style = Style.create(1, istd, 4094, null), null);
        return style;
    }

    public void add(Style style, String[] aliases) {
        // A style with an index already present replaces the earlier one.
        styles.put(style.index, style);
        if (aliases != null) {
            // An alias already in the map is reassigned to this style.
            for (String alias : aliases) this.aliases.put(alias, style);
        }
    }

    @Override
    public Iterator<Style> iterator() {
        return styles.values().iterator();
    }
}
