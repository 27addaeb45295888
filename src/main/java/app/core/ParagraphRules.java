/*
 * Static paragraph-layout helpers: one returns a paragraph's resolved property set, or null for a
 * null paragraph, and the other tests page break before.
 */
package app.core;

import pdf.core.NameSet;

public final class ParagraphRules {
    public static final NameSet KEYS = new NameSet(new String[] {"outlineLvl", "pageBreakBefore", "framePr"});
    /** Property key of the page-break-before flag. */
    public static final int PAGE_BREAK_BEFORE = 1060;

    public static PropertySet getEffectiveProperties(Paragraph p) {
        return p == null ? null : p.getPropertySet(0);
    }

    public static boolean startsNewPage(Paragraph p, PropertySet props) {
        // Only Boolean.TRUE counts; an unset value resolves to false through the defaults.
        return Boolean.TRUE.equals(props.get(PAGE_BREAK_BEFORE));
    }
}
