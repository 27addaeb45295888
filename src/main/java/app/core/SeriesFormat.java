/*
 * Holds a series' line format, created with the object.
 */
package app.core;

public class SeriesFormat {
    public LineFormat line = new LineFormat();

    public LineFormat getLine() {
        return line;
    }
}
