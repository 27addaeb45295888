/*
 * Looks up a key in a raw Map and hands the result back unchanged.
 */
package pdf.core;

import java.util.Map;

public final class MapUtil {
    public static Object get(Map map, Object key) {
        return map.get(key);
    }
}
