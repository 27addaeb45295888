/*
 * Subclasses supply the blocking load; the source and its numeric id are fixed at construction.
 */
package net;

import java.io.IOException;

/** A blocking load from a source; DispatchTask kind 2 runs it and keeps its failure in error. */
public abstract class ConnectionHandler {
    public final Source source;
    /**
     * Public, mutable, and null until a failure is stored in it; nothing in this class sets it.
     */
    public IOException error;

    protected ConnectionHandler(Source source) {
        this.source = source;
    }

    public abstract void load() throws IOException;

    public static class Source {
        public final int id;

        public Source(int id) {
            this.id = id;
        }
    }
}
