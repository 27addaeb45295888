/*
 * Defines how a calendar splits a date into fields for DateTimeValue.format, with month and era
 * names defaulting to the Gregorian ones.
 */
package pdf.core;

import java.time.LocalDate;
import java.time.chrono.IsoEra;
import java.time.format.TextStyle;
import java.util.Locale;

/** A calendar: splits a date into era, year, month, day and leap-month flag. */
public abstract class CalendarSystem {
    /** {era, year, month, day, leapMonth (0/1)} of the date. */
    public abstract int[] fields(LocalDate date);

    /**
     * The leap flag is ignored here, and names come from java.time's Month in the given locale.
     */
    public String monthName(int month, boolean leap, boolean full, boolean genitive, Locale locale) {
        return DateTimeValue.monthName(month, full, genitive, locale);
    }

    public String eraName(int era, Locale locale) {
        // Every era number gets the same name, the short display name of the CE era.
        return IsoEra.CE.getDisplayName(TextStyle.SHORT, locale);
    }

    /** The Gregorian calendar. */
    public static final class Gregorian extends CalendarSystem {
        @Override
        public int[] fields(LocalDate d) {
            // The era is always 1 and the leap-month flag is always 0.
            return new int[]{1, d.getYear(), d.getMonthValue(), d.getDayOfMonth(), 0};
        }
    }
}
