/*
 * Base of annotation nodes: a composite node of type 19 that holds its story and a mutable
 * start/end pair of run formats, while subclasses supply getFormat and getEndFormat.
 */
package app.core;

/** An annotation whose text lives in a story, with its start and end run formats. */
public abstract class AnnotationBase extends CompositeNode {
    public final Formats formats = new Formats();
    public final Story story;

    protected AnnotationBase(DocumentNode doc, Story story) {
        super(doc.getDocument(), 19);
        this.story = story;
    }

    public abstract RunFormat getFormat();

    public abstract RunFormat getEndFormat();

    /** The run formats of the annotation's start and end marks. */
    public static final class Formats {
        public RunFormat start, end;

        /**
         * Same object as start; both fields stay null until set.
         */
        public RunFormat getCommentFormat() {
            return start;
        }

        public RunFormat getCommentEndFormat() {
            return end;
        }
    }
}
