/*
 * Carries the output stream, untyped, to the code that saves records.
 */
package app.core;

/** Where records are written: stream is a pdf.core.DataStream. */
public final class SaveContext {
    public Object stream;
}
