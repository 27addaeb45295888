package app.core;

import java.util.ArrayList;

/** A node with child nodes; its text is the children's text. */
public abstract class CompositeNode extends DocumentNode {
    public final ArrayList<DocumentNode> children = new ArrayList<>();

    protected CompositeNode(DocumentBase document, int nodeType) {
        super(document, nodeType);
    }

    public boolean hasChildNodes() {
        return !children.isEmpty();
    }

    public DocumentNode appendChild(DocumentNode child) {
        if (child.parent != null) {
            child.parent.children.remove(child);
        }
        child.parent = this;
        children.add(child);
        return child;
    }

    public void removeAllChildren() {
        for (DocumentNode child : children) {
            child.parent = null;
        }
        children.clear();
    }

    @Override
    public String getText() {
        StringBuilder text = new StringBuilder();
        for (DocumentNode child : children) {
            text.append(child.getText());
        }
        return text.toString();
    }
}
