/*
 * Holds a raw, mutable list of path segments, empty at creation.
 */
package pdf.core;

import java.util.ArrayList;

public class PathOutline {
    public ArrayList segments = new ArrayList();
}
