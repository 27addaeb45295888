/*
 * Holds one style's identity, links to other styles by index, flags, and run and paragraph
 * formatting. create builds a detached style, returning a TableStyle for type 3, while the
 * constructor ties a style to a document.
 */
package app.core;

/** A style: type 1 paragraph, 2 character, 3 table, 4 list; index is its place in the document, identifier the built-in kind. */
public class Style {
    public int type;
    public int index;
    public int identifier;
    public String name;
    /** Style indexes; 12287 is none. */
    public int nextStyle, linkedStyle = 12287;
    private int baseStyle = 12287;
    public int revisionId, priority;
    public boolean invalidHeight, hasUpe, autoRedefine, hidden, languageSet, personalCompose, personalReply, personal,
            semiHidden, locked, internalUse, unhideWhenUsed, quickFormat;
    /**
     * Starts with no values set, so it yields RunDefaults.
     */
    public final RunFormat runFormat = new RunFormat();
    public final ContentStream paragraphFormat = new ContentStream();
    /**
     * The same object as runFormat, seen through the RunAttributes type.
     */
    public final RunAttributes runAttributes = runFormat;
    /**
     * The same object as paragraphFormat, seen through the ParagraphAttributes type.
     */
    public final ParagraphAttributes paragraphAttributes = paragraphFormat;
    /**
     * Null for styles made by create or by TableStyle.
     */
    private final DocumentBase document;

    public Style(DocumentBase document, int type, int index, int identifier) {
        this.document = document;
        this.type = type;
        this.index = index;
        this.identifier = identifier;
    }

    /** A detached style of the type; type 3 gives a TableStyle. */
    public static Style create(int type, int index, int identifier, String name) {
        // Table styles are built through TableStyle, so type 3 always gets tableProperties and
        // conditions.
        Style style = type == 3 ? new TableStyle(index, identifier) : new Style(null, type, index, identifier);
        style.name = name;
        return style;
    }

    public DocumentBase getDocument() {
        return document;
    }

    public int getBaseStyle() {
        return baseStyle;
    }

    /**
     * Any index is accepted; nothing checks that it names an existing style.
     */
    public void setBaseStyle(int index) {
        baseStyle = index;
    }

    public void setLinkedStyle(int index) {
        linkedStyle = index;
    }
}
