/*
 * A story node used for annotation text; it adds nothing to StoryNode.
 */
package app.core;

/** The story that holds an annotation's text. */
public class Story extends StoryNode {
    public Story(DocumentBase doc) {
        super(doc);
    }
}
