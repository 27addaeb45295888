package app.core;

/** A run of text (type 21). */
public class TextRun extends InlineNode {
    public String text;

    public TextRun(DocumentBase doc, String text) {
        super(doc, 21);
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public int accept(NodeVisitor v) {
        return v.visitRun(this);
    }
}
