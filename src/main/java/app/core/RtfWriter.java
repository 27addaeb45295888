/*
 * Appends RTF control words, numeric parameters and text to one buffer that the caller reads when
 * done.
 */
package app.core;

/** Writes RTF control words and text into out. */
public class RtfWriter {
    public final StringBuilder out = new StringBuilder();

    /** The keyword when on, else the keyword with parameter 0. */
    public void writeToggle(String keyword, boolean on) {
        out.append(keyword);
        if (!on) {
            out.append('0');
        }
    }

    /**
     * Keyword first, then the number: ("\fs", 24) is not the order here; writeValue(24, "\fs")
     * writes "\fs24".
     */
    public void writeValue(int value, String keyword) {
        out.append(keyword).append(value);
    }

    /**
     * Text is appended exactly as given.
     */
    public void writeText(String text) {
        out.append(text);
    }
}
