/*
 * Carries the file layout and version between the stylesheet reader and writer.
 */
package app.core;

/** The file layout and version seen by the stylesheet reader and writer; header is the layout. */
public class StyleSheetContext {
    /**
     * header is the same object as layout, not a second one.
     */
    public final FileLayout layout = new FileLayout(), header = layout;
    public int version;

    /** Versions before Word 97 (0xC1) store 8-bit names and no style flag word. */
    public static boolean isLegacy(int version) {
        // 0xC0 is legacy and 0xC1 is not.
        return version < 0xC1;
    }
}
