/*
 * Serves as base type for font encodings written to a PdfWriter and carries static text helpers.
 * The four hooks callers use forward to four empty hooks, so a subclass may override either name.
 * warn builds on format, expanding {n:x2} placeholders first and plain {n} second.
 */
package pdf.core;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class PdfObject {
    private static final String HEX = "0123456789ABCDEF";
    /**
     * Matches only braces around digits, so {0:x2} is left for warn's own pass.
     */
    private static final Pattern ARG = Pattern.compile("\\{(\\d+)\\}");

    /** Replaces each {n} with args[n]. */
    public static String format(String f, Object... args) {
        // Each {n} takes String.valueOf(args[n]), so null prints as null, and quoteReplacement
        // keeps $ and \ literal; an index beyond args throws ArrayIndexOutOfBoundsException.
        // format("{1}-{0}", "a", "b") gives b-a.
        Matcher m = ARG.matcher(f);
        StringBuffer sb = new StringBuffer();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf(args[Integer.parseInt(m.group(1))])));
        return m.appendTail(sb).toString();
    }

    /** The byte as two hex digits for a hex string, 0x80 and over too: (byte) 0xAB gives AB. */
    public static char[] toBytes(byte b) {
        // Masking to 0..255 first keeps the shift of a negative byte in range: (byte) -1 gives FF.
        int v = b & 0xFF;
        return new char[] {HEX.charAt(v >> 4), HEX.charAt(v & 15)};
    }

    // The encodings name the same four hooks in two ways: callers use the first four, which hand
    // on to the second four.
    public void writeEncoding(PdfWriter writer) {
        writeEncodingName(writer);
    }

    public void beginString(PdfWriter writer) {
        writeStartHex(writer);
    }

    public void endString(PdfWriter writer) {
        writeEndHex(writer);
    }

    public void writeCharacter(int position, int character, PdfWriter writer) {
        // The hook takes the character first and the position second, the reverse of this method's
        // order.
        writeGlyphId(character, position, writer);
    }

    public void writeEncodingName(PdfWriter writer) {
    }

    public void writeStartHex(PdfWriter writer) {
    }

    public void writeEndHex(PdfWriter writer) {
    }

    public void writeGlyphId(int code, int index, PdfWriter writer) {
    }

    public static boolean isNotEmpty(String s) {
        // False for null or empty; a whitespace-only string counts as not empty.
        return s != null && !s.isEmpty();
    }

    public static boolean areEqual(Object a, Object b) {
        // Null-aware equality: two nulls are equal.
        return a == null ? b == null : a.equals(b);
    }

    /** Logs a warning; {n:x2} gives args[n] as at least two hex digits. */
    public static void warn(String f, Object... args) {
        // The first pass writes args[n] for {n:x2} as %02x, lowercase and padded to two digits (10
        // gives 0a, 300 gives 12c); a non-integer argument throws
        // IllegalFormatConversionException.
        Matcher m = Pattern.compile("\\{(\\d+):x2\\}").matcher(f);
        StringBuffer sb = new StringBuffer();
        while (m.find()) m.appendReplacement(sb, String.format("%02x", args[Integer.parseInt(m.group(1))]));
        // Goes straight to standard error, with no level or logger.
        System.err.println(format(m.appendTail(sb).toString(), args));
    }

    /** The parts of s between separators; empty parts are kept. */
    public static String[] split(char separator, String s) {
        // Pattern.quote makes separators such as '.' or '|' split literally, and limit -1 keeps
        // trailing empty parts: split(',', "a,,b,") gives a, empty, b, empty.
        return s.split(Pattern.quote(String.valueOf(separator)), -1);
    }
}
