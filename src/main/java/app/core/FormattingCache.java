/*
 * Keeps the list of registered paragraph formats and can refuse duplicates.
 */
package app.core;

import java.util.ArrayList;

/** The paragraph formats registered with the document. */
public class FormattingCache {
    public final ArrayList<ContentStream> formats = new ArrayList<>();

    public void add(ContentStream format, boolean once) {
        // With once true, a format already in the list (by equals) is skipped; with once false it
        // is always appended.
        if (!once || !formats.contains(format)) formats.add(format);
    }
}
