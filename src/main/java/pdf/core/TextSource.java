package pdf.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;

/** Reads text lines (ended by CR, LF or CRLF; form feeds stay in the line) from a stream's reader. */
public class TextSource {
    public DataStream stream;
    final BufferedReader reader;

    public TextSource(DataStream stream, Reader reader) {
        this.stream = stream;
        this.reader = new BufferedReader(reader);
    }

    public String readLine() {
        try {
            return reader.readLine();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
