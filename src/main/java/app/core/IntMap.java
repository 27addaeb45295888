/*
 * A HashMap from Integer keys to objects, created with a chosen initial capacity.
 */
package app.core;

import java.util.HashMap;

public class IntMap extends HashMap<Integer, Object> {
    public IntMap(int capacity) {
        super(capacity);
    }
}
