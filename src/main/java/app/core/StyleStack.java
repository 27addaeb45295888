/*
 * Computes the styles along an element's ancestor chain as a stack of levels. Each push builds a
 * level from the inherited properties of the level below plus the element's own. frames and levels
 * grow and shrink together, and pop must pair with a push.
 */
package app.core;

import java.util.ArrayList;
import pdf.core.Cursor;

/** The computed styles of an element's ancestors: each level has the inherited properties of the one below plus its own. */
public class StyleStack {
    /**
     * Holds the pushed elements, one per level, in the same order as styles.levels.
     */
    public final ArrayList frames = new ArrayList();
    public final StyleCache styles = new StyleCache();

    /**
     * Builds the new level from the current top level at depth 0, which is EMPTY for the first
     * push.
     */
    public void push(HtmlElement frame, ComputedStyle own) {
        StyleBuilder b = new StyleBuilder();
        for (Cursor c = styles.get(0).properties.iterator(); c.hasNext(); ) {
            CssProperty p = (CssProperty) c.next();
            // Only properties registered as inherited pass down; others start fresh at each level.
            if (PropertyRegistry.lookup(p.getName()) instanceof InheritedProperty) b.set(p);
        }
        // The element's own declarations override the inherited ones of the same name.
        if (own != null) b.properties.map.putAll(own.properties.map);
        // The writer reads border-top-style from every computed style: where nothing sets it, it holds its initial value.
        b.properties.map.putIfAbsent("border-top-style", new SimpleProperty("border-top-style", PropertyRegistry.lookup("border-top-style").getInitialValue()));
        // Both lists are appended together, so frame i always belongs to level i.
        frames.add(frame);
        styles.levels.add(b.build());
    }

    public void pop() {
        // Removes the last frame and level together; on an empty stack this throws.
        frames.remove(frames.size() - 1);
        styles.levels.remove(styles.levels.size() - 1);
    }

    /** inherit takes no part here; currentcolor becomes the current colour, or the parent's. */
    public static CssValue resolve(CssValue value, ComputedStyle parent, ComputedStyle current) {
        // Any value other than currentcolor is returned unchanged.
        if (!"currentcolor".equals(value.text)) return value;
        CssProperty color = current.properties.get("color");
        // The current style's color wins; the parent's is used only when the current has none.
        if (color == null) color = parent.properties.get("color");
        // With no color anywhere, currentcolor is returned as it was.
        return color != null ? color.value : value;
    }

    public static boolean isInitial(CssValue value) {
        return "initial".equals(value.text);
    }

    /** When any of a side's style, width and colour is written, the others are written from the current style. */
    public void completeBorder(StyleBuilder sb, ComputedStyle current, String style, String width, String color) {
        PropertyList set = sb.properties;
        // No part of this side is set, so nothing is added.
        if (set.get(style) == null && set.get(width) == null && set.get(color) == null) return;
        for (String name : new String[] {style, width, color}) {
            // include skips names the current style doesn't have, so a side can stay partly set.
            if (set.get(name) == null) sb.include(current.properties.get(name));
        }
    }
}
