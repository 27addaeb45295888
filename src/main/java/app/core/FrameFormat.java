package app.core;

/** The frame settings of a paragraph, read from its owner's attributes. */
public class FrameFormat {
    public final AttributeProvider owner;

    public FrameFormat(AttributeProvider owner) {
        this.owner = owner;
    }
}
