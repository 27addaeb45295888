/*
 * An inline node that holds exactly one character. Its text is that character, and visitors
 * receive it through visitInlineObject, whose result accept returns.
 */
package app.core;

/** An inline object such as a special character (type 26) standing for one character. */
public class InlineObject extends InlineNode {
    public char ch;

    public InlineObject(DocumentBase doc, char ch) {
        super(doc, 26);
        this.ch = ch;
    }

    @Override
    public String getText() {
        return String.valueOf(ch);
    }

    @Override
    public int accept(NodeVisitor v) {
        return v.visitInlineObject(this);
    }
}
