/*
 * A mutable holder for the four header fields of a record.
 */
package app.core;

public final class RecordHeader {
    public int version, instance, type, length;
}
