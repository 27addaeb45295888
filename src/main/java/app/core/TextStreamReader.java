/*
 * Holds the stream plain text is read from and whether this reader owns it.
 */
package app.core;

import pdf.core.DataStream;

/** A reader positioned over the stream that plain text is read from. */
public class TextStreamReader {
    public DataStream stream;
    public boolean ownsStream;

    /**
     * Replaces the stream and the ownership flag together.
     */
    public void attach(DataStream stream, boolean ownsStream) {
        this.stream = stream;
        this.ownsStream = ownsStream;
    }
}
