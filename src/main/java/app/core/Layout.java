/*
 * A laid-out document as nested holders: a Layout owns a Document, which owns a Body holding the
 * list of elements.
 */
package app.core;

import java.util.ArrayList;

/** A laid-out document whose body holds the elements. */
public class Layout {
    public final Document document = new Document();

    public static final class Document {
        public final Body body = new Body();
    }

    public static final class Body {
        public final ArrayList<Element> elements = new ArrayList<>();

        /**
         * Returns the live list, so changes a caller makes to it change the body.
         */
        public ArrayList getElements() {
            return elements;
        }
    }
}
