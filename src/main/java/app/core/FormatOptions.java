/*
 * Holds formatting properties keyed by integer id in a mutable hash map.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

public class FormatOptions {
    public final Map<Integer, Object> properties = new HashMap<>();
}
