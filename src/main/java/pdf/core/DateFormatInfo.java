/*
 * Bundles the calendar and locale that DateTimeValue.format reads fields and names from, with the
 * AM and PM strings captured once from the locale.
 */
package pdf.core;

import java.text.DateFormatSymbols;
import java.util.Locale;

/** Date format data of a culture (.NET DateTimeFormatInfo-like): calendar, locale for names, AM/PM designators. */
public class DateFormatInfo {
    public CalendarSystem calendar;
    public final Locale locale;
    final String[] amPm;

    public DateFormatInfo(CalendarSystem calendar, Locale locale) {
        this.calendar = calendar;
        this.locale = locale;
        amPm = DateFormatSymbols.getInstance(locale).getAmPmStrings();
    }

    public DateFormatInfo copy() {
        // The copy shares the same calendar object but reloads the AM and PM strings.
        return new DateFormatInfo(calendar, locale);
    }

    public void setCalendar(CalendarSystem calendar) {
        // Swapping the calendar changes which fields and names later format calls produce.
        this.calendar = calendar;
    }
}
