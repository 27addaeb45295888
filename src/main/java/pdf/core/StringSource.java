/*
 * Wraps text for a parser; close does nothing.
 */
package pdf.core;

/** Text handed to a parser. */
public class StringSource {
    public final String text;

    public StringSource(String text) {
        this.text = text;
    }

    public void close() {
    }
}
