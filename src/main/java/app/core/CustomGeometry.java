/*
 * Plain holder for a shape outline; the lists start empty and preset stays null until set.
 */
package app.core;

import java.util.ArrayList;

/** DrawingML geometry: path figures, or a preset name whose adjust values are the guides. */
public class CustomGeometry {
    public ArrayList paths = new ArrayList();
    public GuideList guides = new GuideList();
    public String preset;
}
