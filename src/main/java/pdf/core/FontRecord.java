/*
 * Holds two untyped fields, which callers cast to ErrorContext and FontMetaData.
 */
package pdf.core;

/** A font resource: context is its ErrorContext, data its FontMetaData. */
public final class FontRecord {
    public Object context;
    public Object data;
}
