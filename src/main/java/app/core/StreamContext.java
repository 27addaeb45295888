/*
 * Pairs a closing stream's source with the handler to notify.
 */
package app.core;

/** A stream being closed: its source and who to tell. */
public class StreamContext {
    public CloseHandler closeHandler;
    public Source source;

    /**
     * Identifies a stream source by a fixed type id.
     */
    public static class Source {
        public final int typeId;

        public Source(int typeId) {
            this.typeId = typeId;
        }

        public int getTypeId() {
            return typeId;
        }
    }
}
