/*
 * Orders objects as strings with a Collator, so the order follows the collator's locale and
 * strength; a non-String argument throws ClassCastException.
 */
package pdf.core;

import java.text.Collator;
import java.util.Comparator;

/** Compares strings with a collator. */
public class NameComparator implements Comparator<Object> {
    private final Collator collator;

    public NameComparator(Collator collator, int mode) {
        this.collator = collator;
    }

    @Override
    public int compare(Object a, Object b) {
        return collator.compare((String) a, (String) b);
    }
}
