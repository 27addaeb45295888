/*
 * Holds the target TextDocument, fixed at construction.
 */
package app.core;

/** The document an import writes into. */
public class ImportScope {
    public final TextDocument document;

    public ImportScope(TextDocument document) {
        this.document = document;
    }
}
