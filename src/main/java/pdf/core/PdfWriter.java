/*
 * Collects PDF output in memory; every text helper funnels into write, which emits one byte per
 * char.
 */
package pdf.core;

import java.io.ByteArrayOutputStream;

/** PDF output: each char of a string (0 to 255) is written as one byte. */
public class PdfWriter {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void write(String s) {
        // ByteArrayOutputStream.write(int) keeps only the low 8 bits, so a char above 255 loses
        // its high bits: U+0141 is written as 0x41.
        for (int i = 0; i < s.length(); i++) out.write(s.charAt(i));
    }

    public void writeByte(byte b) {
        out.write(b);
    }

    public void writeEntry(String key, String value) {
        // Each entry is the key, a space, the value and a newline.
        write(key + " " + value + "\n");
    }

    public void writeNameValue(String name, String value) {
        writeEntry(name, value);
    }

    /** A token followed by a space. */
    public void writeText(String s) {
        write(s + " ");
    }
}
