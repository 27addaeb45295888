package pdf.core;

import java.nio.charset.Charset;

/** A text encoding chosen by Windows code page. */
public class TextEncoding {
    public final Charset charset;

    TextEncoding(Charset charset) {
        this.charset = charset;
    }

    /** Throws IllegalArgumentException for a code page this runtime has no charset for. */
    public static TextEncoding getEncoding(int codePage) {
        String name = codePage == 65001 ? "UTF-8" : codePage == 1200 ? "UTF-16LE" : codePage == 1201 ? "UTF-16BE"
                : codePage == 20127 ? "US-ASCII" : codePage > 28590 && codePage < 28606 ? "ISO-8859-" + (codePage - 28590) : null;
        for (String n : name != null ? new String[]{name} : new String[]{"windows-" + codePage, "x-windows-" + codePage, "cp" + codePage}) {
            if (Charset.isSupported(n)) return new TextEncoding(Charset.forName(n));
        }
        throw new IllegalArgumentException("No encoding for code page " + codePage);
    }

    public String getString(byte[] bytes) {
        return new String(bytes, charset);
    }

    public String getString(int offset, int count, byte[] bytes) {
        return new String(bytes, offset, count, charset);
    }
}
