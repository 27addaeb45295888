/*
 * Holds a fixed year, month, day, hour and minute, with no check on their ranges.
 */
package pdf.core;

/** A date and time to the minute (a revision's date). */
public class Destination {
    public final int year, month, day, hour, minute;

    public Destination(int year, int month, int day, int hour, int minute) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }
}
