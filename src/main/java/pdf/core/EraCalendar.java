/*
 * Splits dates into a Japanese era and a year of that era through java.time, and names the eras in
 * the given locale.
 */
package pdf.core;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.chrono.JapaneseDate;
import java.time.chrono.JapaneseEra;
import java.time.format.TextStyle;
import java.util.Locale;

/** The Japanese era calendar (years counted from the start of each era); Gregorian before Meiji 6. */
public class EraCalendar extends CalendarSystem {
    @Override
    public int[] fields(LocalDate d) {
        try {
            JapaneseDate j = JapaneseDate.from(d);
            // Month and day stay Gregorian, and the leap-month flag is always 0.
            return new int[]{j.getEra().getValue(), j.get(java.time.temporal.ChronoField.YEAR_OF_ERA), d.getMonthValue(), d.getDayOfMonth(), 0};
        } catch (DateTimeException e) {
            // JapaneseDate rejects dates before Meiji 6, so such dates keep the Gregorian year and
            // get a sentinel era.
            return new int[]{Integer.MIN_VALUE, d.getYear(), d.getMonthValue(), d.getDayOfMonth(), 0};
        }
    }

    @Override
    public String eraName(int era, Locale locale) {
        // MIN_VALUE serves as the sentinel because real JapaneseEra values include -1 and 0; it
        // yields an empty name.
        return era == Integer.MIN_VALUE ? "" : JapaneseEra.of(era).getDisplayName(TextStyle.FULL, locale);
    }
}
