/*
 * Enumerates known OLE ProgIDs, each keeping its ProgID text in id.
 */
package app.core;

/** Known OLE ProgIDs. */
public enum OleProgIds {
    PACKAGE("Package");

    public final String id;

    OleProgIds(String id) {
        this.id = id;
    }
}
