/*
 * OleData for an embedded object, holding its compound-file storage fixed at creation.
 */
package app.core;

import pdf.core.OleStorage;

/** An embedded OLE object: its compound-file storage. */
public class EmbeddedOleData extends OleData {
    public final OleStorage storage;

    public EmbeddedOleData(OleStorage storage) {
        this.storage = storage;
    }
}
