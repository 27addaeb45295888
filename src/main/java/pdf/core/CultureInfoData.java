/*
 * Carries the calendar ids a culture offers, with the first used as its default.
 */
package pdf.core;

/** Raw culture data: the optional calendars (.NET calendar ids). */
public class CultureInfoData {
    public int[] calendarIds;
}
