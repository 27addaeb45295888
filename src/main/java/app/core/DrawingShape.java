/*
 * A shape with a fixed id and type, a chosen markup language and an optional fallback; it exposes
 * text-box facades and looks up child stories by node type.
 */
package app.core;

import app.layout.ShapeAdapter;

/** A shape in DrawingML (markupLanguage 0) or VML (1); a DrawingML shape may carry a VML fallback. */
public class DrawingShape extends ShapeBase {
    public byte markupLanguage;
    public ShapeBase fallback;
    private final int shapeId;
    private final int shapeType;

    public DrawingShape(DocumentBase document, int shapeId, int shapeType) {
        super(document);
        this.shapeId = shapeId;
        this.shapeType = shapeType;
    }

    public ShapeBase getFallback() {
        return fallback;
    }

    /** A new text-box facade; its caches of the next (context) and previous (helper) box start as itself: not looked up. */
    public ShapeAdapter getTextBox() {
        // Each call builds a fresh adapter, so its caches are not shared between calls.
        ShapeAdapter box = new ShapeAdapter(0, this, null, null);
        box.helper = box;
        box.context = box;
        return box;
    }

    public TextBoxFormat getTextBoxFormat() {
        return new TextBoxFormat(this);
    }

    public int getShapeId() {
        return shapeId;
    }

    public int getNextShapeId() {
        // The next shape id lives in shape attribute 138 and is unboxed from Integer.
        return (Integer) getShapeAttribute(138);
    }

    public void setNextShapeId(int id) {
        setShapeAttribute(138, id);
    }

    public int getShapeType() {
        return shapeType;
    }

    public Object getStoryNode(int storyType) {
        // Returns the first child whose node type matches, or null.
        for (DocumentNode child : children) {
            if (child.nodeType == storyType) {
                return child;
            }
        }
        return null;
    }

    public void removeAttribute(int key) {
        // Removes the raw key from the attribute map.
        attributes.remove(key);
    }
}
