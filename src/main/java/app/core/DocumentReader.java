/*
 * An element read from XML, holding its input, id and a count of closed elements; ElementVisitor
 * records its name attribute instead of the element.
 */
package app.core;

import app.parser.XmlInput;

/** An element being read from XML. */
public class DocumentReader extends Element {
    public final XmlInput input;
    public final Options options = new Options();
    public String id;
    public int ended;

    public DocumentReader(XmlInput input) {
        this.input = input;
    }

    @Override
    public int getKind() {
        // Kind 0, the same as a plain paragraph element.
        return 0;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** Counts the elements closed. */
    public void endElement() {
        ended++;
    }

    /** format 2 is the strict schema. */
    public static final class Options {
        public int format;
    }
}
