/*
 * A document whose children include section regions, plus compatibility settings kept as one bit
 * per option.
 */
package app.core;

import java.util.BitSet;

/** A document of sections (regions) with its compatibility options. */
public class DocumentContext extends DocumentBase {
    public final Settings settings = new Settings();

    public Region getFirstSection() {
        // Other child kinds are skipped; null when no Region child exists.
        for (DocumentNode child : children) {
            if (child instanceof Region) return (Region) child;
        }
        return null;
    }

    public static class Settings {
        public final Compatibility compatibility = new Compatibility();
    }

    public static class Compatibility {
        public final BitSet options = new BitSet();

        /**
         * An option never set reads false.
         */
        public boolean isSet(int option) {
            return options.get(option);
        }
    }
}
