/*
 * Links render-tree nodes in both directions; this class sets neither link itself.
 */
package pdf.core;

import java.util.ArrayList;

/** A node of the render tree. */
public class Element {
    public ArrayList children = new ArrayList();
    public Element parent;
}
