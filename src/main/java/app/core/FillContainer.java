/*
 * Implemented by objects that own a fill and expose a data stream.
 */
package app.core;

import pdf.core.DataStream;

/** Owner of a Fill. */
public interface FillContainer {
    void setFill(Fill fill);

    DataStream getStream();
}
