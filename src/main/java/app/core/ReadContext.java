package app.core;

/** What the paragraph property reader is given while it reads. */
public class ReadContext {
}
