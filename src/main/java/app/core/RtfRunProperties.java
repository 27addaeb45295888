/*
 * Gathers the attribute entries and the language switch used when a run's formatting is written as
 * RTF. The two lists are filled separately and both start empty.
 */
package app.core;

import java.util.ArrayList;

/** Run properties to write in RTF, split into the complex-script and the Latin attribute lists (AttributeEntry). */
public class RtfRunProperties {
    public final ArrayList<AttributeEntry> complexAttributes = new ArrayList<>();
    public final ArrayList<AttributeEntry> latinAttributes = new ArrayList<>();
    /** Write \lang1024 (no proofing language) instead of the run's language. */
    public boolean suppressLanguage;
}
