/*
 * Base visitor whose hooks all default to doing nothing, so subclasses override only the node
 * kinds they handle. Start hooks and some end hooks return an int status; the others return void.
 * A nesting counter tracks skipped field-code regions.
 */
package app.core;

/** Visitor over the document tree. Every method continues (0) by default; field codes can be skipped. */
public abstract class NodeVisitor {
    /**
     * Depth of nested skips; beginSkip and endSkip must be paired, so nested fields each add one
     * level.
     */
    private int skip;

    public boolean isSkipping() {
        return skip > 0;
    }

    public void beginSkip() {
        skip++;
    }

    public void endSkip() {
        // Never drops below zero, so an unmatched endSkip is ignored.
        if (skip > 0) skip--;
    }

    public int visitFieldStart(FieldStart n) { return 0; }
    public int visitFieldSeparator(FieldSeparator n) { return 0; }
    public int visitFieldEnd(FieldEnd n) { return 0; }
    public int visitStoryStart(StoryNode n) { return 0; }
    public void visitStoryEnd(StoryNode n) { }
    public void visitSection(SectionNode n) { }
    public int visitParagraph(Paragraph n) { return 0; }
    public int visitRun(TextRun n) { return 0; }
    public int visitInlineObject(InlineObject n) { return 0; }
    public int visitBookmarkStart(BookmarkStart n) { return 0; }
    public int visitFootnoteStart(FootnoteNode n) { return 0; }
    public int visitFootnoteEnd(FootnoteNode n) { return 0; }
    public int visitTableStart(TableNode n) { return 0; }
    public void visitTableEnd(TableNode n) { }
    public void visitShapeStart(ShapeNode n) { }
    public int visitShapeEnd(ShapeNode n) { return 0; }
    public int visitCommentStart(CommentAnnotation n) { return 0; }
    public int visitCommentEnd(CommentAnnotation n) { return 0; }
    public int visitTextBoxStart(TextBoxNode n) { return 0; }
    public void visitTextBoxEnd(TextBoxNode n) { }
}
