package app.core;

import pdf.core.SharedValue;

/**
 * One static slot that all code in the process reads and writes.
 */
public final class SharedValues {
    public static SharedValue current;
}
