/*
 * Picks the WordprocessingML namespace URI by mode and schema variant; only mode 1 has a row, so
 * any other mode throws ArrayIndexOutOfBoundsException.
 */
package app.core;

public final class Namespaces {
    private static final String[][] URIS = {{"http://schemas.openxmlformats.org/wordprocessingml/2006/main", "http://purl.oclc.org/ooxml/wordprocessingml/main"}};

    /** Mode 1 is word processing; strict picks the strict schema. */
    public static String forMode(int mode, boolean strict) {
        return URIS[mode - 1][strict ? 1 : 0];
    }
}
