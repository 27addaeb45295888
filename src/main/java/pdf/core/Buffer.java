package pdf.core;

/** A scratch buffer of the table writer. */
public class Buffer {
}
