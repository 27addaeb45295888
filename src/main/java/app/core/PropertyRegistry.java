/*
 * Keeps a static table of CSS property definitions parsed from a name=initial list, and looks
 * names up in it.
 */
package app.core;

import java.util.HashMap;

public final class PropertyRegistry {
    private static final HashMap<String, PropertyDefinition> MAP = new HashMap<>();

    static {
        // name=initial; a leading * marks an inherited property.
        for (String s : ("*color=black *font-family=serif *font-size=medium *font-style=normal *font-weight=normal "
                + "*line-height=normal *text-align=start *text-indent=0 *widows=2 *orphans=2 *writing-mode=lr-tb "
                + "*direction=ltr *visibility=visible text-decoration=none vertical-align=baseline "
                + "background-color=transparent border-top-style=none").split(" ")) {
            String[] p = s.split("=");
            // The star is stripped from the key: *font-size=medium stores font-size as an
            // InheritedProperty with initial value medium.
            MAP.put(p[0].replace("*", ""), s.startsWith("*") ? new InheritedProperty(p[1]) : new PropertyDefinition(p[1]));
        }
    }

    /** Unknown names (margins, paddings, borders ...) are not inherited and start as "initial". */
    public static PropertyDefinition lookup(String name) {
        PropertyDefinition definition = MAP.get(name);
        // A new definition is built on each miss, so two lookups of one unknown name give
        // different objects.
        return definition != null ? definition : new PropertyDefinition("initial");
    }
}
