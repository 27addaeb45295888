/*
 * Unchecked bitmap-creation error: the message-only constructor prefixes a fixed resource-shortage
 * note, while the cause-taking one keeps the message as given.
 */
package pdf.core;

public final class BitmapException extends IllegalStateException {
    public BitmapException(String message) {
        super(PdfObject.format("{0}: {1}", "Could not create the bitmap with the specified parameters. Possible lack of system resources.", message));
    }

    public BitmapException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
