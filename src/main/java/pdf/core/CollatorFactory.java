/*
 * Gives a locale-sensitive collator for comparing and sorting text.
 */
package pdf.core;

import java.text.Collator;

public final class CollatorFactory {
    /** The default locale's collator. */
    public static Collator create() {
        return Collator.getInstance();
    }
}
