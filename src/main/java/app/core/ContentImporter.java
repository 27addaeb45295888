package app.core;

/** The importer a document is being filled by, kept on the document while it runs. */
public interface ContentImporter {
}
