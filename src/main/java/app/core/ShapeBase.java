/*
 * A shape node that keeps its attributes in a map keyed by int and reports fixed defaults for a
 * few keys. It also stores three ints describing its place in a linked text-box chain.
 */
package app.core;

import java.util.HashMap;

/** A shape: an attribute bag (Escher property ids and OLE keys 4112-4118) and its linked text-box chain data. */
public abstract class ShapeBase extends ShapeNode {
    public int linkChainId;
    public int linkedChainId;
    public int linkSequence;
    /**
     * Package-private, so code in app.core can read the map directly and skip the defaults.
     */
    final HashMap<Integer, Object> attributes = new HashMap<>();

    protected ShapeBase(DocumentBase document) {
        // Shapes built on this class use node type 7.
        super(document, 7);
    }

    /** The value set, else the default: 136 layout flow, 138 next shape id 0; 826, 4116 (icon) false; 4118 aspect 1 (content). */
    public Object getShapeAttribute(int key) {
        // A key set to a value, even one equal to its default, returns that value.
        Object value = attributes.get(key);
        if (value != null) {
            return value;
        }
        // Only the listed keys have defaults; 136 and 138 give Integer 0 and 4118 gives Integer 1,
        // so callers can cast to Integer.
        switch (key) {
            case 136:
            case 138:
                return 0;
            case 4118:
                return 1;
            case 826:
            case 4116:
                return false;
            // Unknown unset keys give null.
            default:
                return null;
        }
    }

    /**
     * Storing null here removes nothing; the next get returns the default again.
     */
    public void setShapeAttribute(int key, Object value) {
        attributes.put(key, value);
    }
}
