/*
 * A document with its base URI and the importer reading into it.
 */
package app.core;

/** A document being imported or written. */
public class TextDocument extends DocumentBase {
    public String baseUri;
    public ContentImporter importer;
}
