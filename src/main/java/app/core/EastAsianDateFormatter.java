/*
 * Formats East-Asian date pictures, swapping the day handler for the Japanese era year; era data
 * comes from java.time's JapaneseDate and is returned in a DataTuple.
 */
package app.core;

import app.layout.ShapeAdapter;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.chrono.JapaneseDate;
import java.time.chrono.JapaneseEra;
import java.time.format.TextStyle;
import java.time.temporal.ChronoField;
import java.util.Locale;
import pdf.core.DateTimeValue;
import pdf.core.Formatting;

/** The date picture formatter for East-Asian pictures: 'e' is the year of the Japanese era. */
public class EastAsianDateFormatter extends ShapeAdapter {
    public EastAsianDateFormatter(DateTimeValue value, DatePartFormatter partFormatter) {
        super(value, partFormatter);
    }

    @Override
    public String formatDay(int count, int index, String pattern) {
        // Dates outside the Japanese calendar fall back to the inherited formatting.
        DataTuple era = findEra((DateTimeValue) source);
        if (era == null) return super.formatDay(count, index, pattern);
        int year = (Integer) era.first;
        // Two or more letters pad years below 10: year 5 gives "05", year 12 gives "12".
        return count > 1 && year < 10 ? "0" + year : Integer.toString(year);
    }

    /** 'n': the month in Chinese numerals, 'nn' with 月. */
    public static String formatMonth(int count, int index, DateTimeValue value, String pattern) {
        // Part 2 is the month, matching its use in findEra.
        String month = Formatting.toText(value.getPart(2));
        return count > 1 ? month + "\u6708" : month;
    }

    /** The Japanese era of the date: first = year of era, second = name, third = its first character, fourth = letter. */
    public static DataTuple findEra(DateTimeValue value) {
        JapaneseDate date;
        try {
            // Parts 0, 2 and 3 are year, month and day; an invalid date, or one before the
            // Japanese calendar starts, throws and yields null.
            date = JapaneseDate.from(LocalDate.of(value.getPart(0), value.getPart(2), value.getPart(3)));
        } catch (DateTimeException e) {
            return null;
        }
        JapaneseEra era = date.getEra();
        DataTuple t = new DataTuple();
        t.first = date.get(ChronoField.YEAR_OF_ERA);
        t.second = era.getDisplayName(TextStyle.FULL, Locale.JAPAN);
        t.third = ((String) t.second).substring(0, 1);
        t.fourth = era.getDisplayName(TextStyle.NARROW, Locale.JAPAN);
        return t;
    }
}
