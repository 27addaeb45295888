package app.core;

/** State of a document writer. */
public class WriterContext {
}
