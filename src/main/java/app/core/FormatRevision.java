/*
 * An immutable record of one formatting change: the property map that applied before it, the
 * author's name and a date held as a Destination.
 */
package app.core;

import pdf.core.Destination;

/** A formatting change: the formatting before it, who made it and when. */
public class FormatRevision {
    public final PropertyMap original;
    public final String author;
    public final Destination date;

    public FormatRevision(PropertyMap original, String author, Destination date) {
        this.original = original;
        this.author = author;
        this.date = date;
    }
}
