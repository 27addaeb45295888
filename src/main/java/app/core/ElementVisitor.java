/*
 * Records each visited element in order; for a DocumentReader it stores the name attribute, null
 * if absent.
 */
package app.core;

import java.util.ArrayList;

/** Collects the elements it is given. */
public class ElementVisitor {
    public final ArrayList<Object> seen = new ArrayList<>();

    public void visit(Element e) {
        seen.add(e instanceof DocumentReader ? ((DocumentReader) e).input.attribute("name", null) : e);
    }
}
