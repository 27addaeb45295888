/*
 * Processing here is a single visit; the visitor decides what to keep.
 */
package app.core;

/** Reads one element: the base hands it to the visitor. */
public class ElementProcessor {
    public void process(Element element, ElementVisitor visitor) {
        visitor.visit(element);
    }
}
