/*
 * Source of type 8 whose attributes map names to mutable IntHolder numbers; getAttributes returns
 * the live map.
 */
package app.core;

import java.util.HashMap;

/** A source of type 8 with named numeric attributes. */
public class DictionaryEntry extends StreamContext.Source {
    public final Attributes attributes = new Attributes();

    public DictionaryEntry() {
        super(8);
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public static final class Attributes extends HashMap<String, IntHolder> {
        /**
         * True also for a name mapped to null.
         */
        public boolean has(String name) {
            return containsKey(name);
        }
    }
}
