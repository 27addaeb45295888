package app.core;

/** What the run property reader is given while it reads. */
public class RunReadContext {
}
