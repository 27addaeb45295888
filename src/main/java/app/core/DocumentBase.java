/*
 * Root of the document tree, which is its own document and holds the shared style, list and font
 * data.
 */
package app.core;

/** Root of a document: styles, font table, font cache and the counter of linked text-box chains. */
public abstract class DocumentBase extends CompositeNode {
    /**
     * Public, and shared by every node through nextId.
     */
    public int nextStoryId = 1;
    public int revision;
    public final ListDefinitions lists = new ListDefinitions();
    public StyleCollection styles = new StyleCollection(this);
    private final DefinitionTable fontTable = new DefinitionTable();
    private FontCache fontCache;

    protected DocumentBase() {
        // No owner to pass; getDocument returns this instead.
        super(null, 1);
    }

    @Override
    public DocumentBase getDocument() {
        return this;
    }

    public DefinitionTable getFontTable() {
        return fontTable;
    }

    public FontCache getFontCache() {
        if (fontCache == null) {
            fontCache = new FontCache();
        }
        return fontCache;
    }
}
