/*
 * Shared error sink; stream is kept as Object, and FontEngine sets reported when parsing fails.
 */
package app.core;

import pdf.core.StringOutput;

/** Where a task reports its errors: stream takes the messages, the flags record that there were some. */
public class ErrorContext {
    public Object stream;
    public boolean reported;
    public boolean hasError;

    public ErrorContext(StringOutput stream) {
        this.stream = stream;
    }
}
