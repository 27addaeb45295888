/*
 * Holds the colour scheme stack and the drawing layers of a chart render. Layers are created on
 * first use and kept sorted by z.
 */
package app.core;

import java.util.TreeMap;
import pdf.core.Element;

/** Chart drawing state: the theme colours and the output layers, drawn in z order. */
public class RenderContext {
    public final ColorSchemeStack colorScheme = new ColorSchemeStack();
    public final TreeMap<Integer, Element> layers = new TreeMap<>();

    /**
     * Returns the layer for z, creating and storing an empty one the first time; the TreeMap then
     * iterates layers in ascending z.
     */
    public Element layer(int z) {
        Element e = layers.get(z);
        if (e == null) layers.put(z, e = new Element());
        return e;
    }
}
