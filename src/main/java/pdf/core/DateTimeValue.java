/*
 * Stores a date and time as one count of 100-nanosecond ticks and formats it with .NET-style
 * custom patterns. The getters derive fields by dividing the ticks. format instead asks the
 * culture's calendar for era, year, month and day and builds the text in one left-to-right pass
 * over the pattern.
 */
package pdf.core;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Month;
import java.time.format.TextStyle;

/** A date and time as .NET-style ticks (100 ns since 0001-01-01) with a .NET custom format engine. */
public class DateTimeValue {
    /**
     * A day holds 864,000,000,000 ticks, and 719162 days separate 0001-01-01 from the 1970 epoch
     * used by LocalDate.toEpochDay.
     */
    static final long TICKS_PER_DAY = 864000000000L, EPOCH_DAYS = 719162L;
    final long ticks;

    public DateTimeValue(LocalDateTime time) {
        // Midnight on 1970-01-01 gives 719162 × 864,000,000,000 ticks.
        ticks = (time.toLocalDate().toEpochDay() + EPOCH_DAYS) * TICKS_PER_DAY + time.toLocalTime().toNanoOfDay() / 100;
    }

    LocalDate date() {
        return LocalDate.ofEpochDay(ticks / TICKS_PER_DAY - EPOCH_DAYS);
    }

    /** 0 year, 1 day of year, 2 month, 3 day (as .NET's DateTime.GetDatePart). */
    public int getPart(int part) {
        LocalDate d = date();
        return part == 0 ? d.getYear() : part == 1 ? d.getDayOfYear() : part == 2 ? d.getMonthValue() : d.getDayOfMonth();
    }

    public int getHour() {
        // An hour is 36,000,000,000 ticks, and the remainder by 24 drops the whole days.
        return (int) (ticks / 36000000000L % 24);
    }

    public int getMinute() {
        return (int) (ticks / 600000000L % 60);
    }

    public long getTicks() {
        return ticks;
    }

    /** 0 = Sunday. */
    public int getDayOfWeek() {
        // ISO numbers the days from Monday 1 to Sunday 7, so the remainder by 7 maps Sunday to 0.
        return date().getDayOfWeek().getValue() % 7;
    }

    public String format(String pattern) {
        return format(pattern, Cultures.current().getDateFormat());
    }

    /** .NET custom date format: d M y h H m s t g, quotes, '%' and '\' escapes; the calendar of info gives the fields. */
    public String format(String pattern, DateFormatInfo info) {
        CalendarSystem cal = info.calendar;
        int[] f = cal.fields(date());
        StringBuilder sb = new StringBuilder();
        // A d anywhere in the pattern, even inside quotes, switches month names to their format
        // forms, as in "d MMMM".
        boolean genitive = pattern.indexOf('d') >= 0;
        for (int i = 0; i < pattern.length(); ) {
            char c = pattern.charAt(i);
            int n = 1;
            while (i + n < pattern.length() && pattern.charAt(i + n) == c && "dMyhHmsftg".indexOf(c) >= 0) n++;
            i += n;
            int hour = getHour();
            switch (c) {
                case 'd':
                    // ddd gives the short weekday name and dddd the full one, both taken from the
                    // ISO date whatever the calendar.
                    if (n <= 2) pad(sb, f[3], n);
                    else sb.append(DayOfWeek.of(date().getDayOfWeek().getValue()).getDisplayName(n == 3 ? TextStyle.SHORT : TextStyle.FULL, info.locale));
                    break;
                case 'M':
                    if (n <= 2) pad(sb, f[2], n);
                    else sb.append(cal.monthName(f[2], f[4] != 0, n > 3, genitive, info.locale));
                    break;
                case 'y':
                    // Only the plain Gregorian class cuts y and yy to the year mod 100, so 2009
                    // gives 9 and 09; the era calendar caps padding at two digits, so year 6 of an
                    // era with yyyy gives 06.
                    pad(sb, n <= 2 && cal.getClass() == CalendarSystem.Gregorian.class ? f[1] % 100 : f[1], cal instanceof EraCalendar ? Math.min(n, 2) : n);
                    break;
                // Hours 0 and 12 both show as 12, and hour 13 shows as 1.
                case 'h': pad(sb, hour % 12 == 0 ? 12 : hour % 12, Math.min(n, 2)); break;
                case 'H': pad(sb, hour, Math.min(n, 2)); break;
                case 'm': pad(sb, getMinute(), Math.min(n, 2)); break;
                case 's': pad(sb, (int) (ticks / 10000000L % 60), Math.min(n, 2)); break;
                // The sub-second ticks are cut to n digits, so 1234567 with ff becomes 12.
                case 'f': pad(sb, (int) (ticks % 10000000L / (long) Math.pow(10, 7 - Math.min(n, 7))), Math.min(n, 7)); break;
                case 't': {
                    String ampm = info.amPm[hour < 12 ? 0 : 1];
                    // A single t keeps only the designator's first character; an empty designator
                    // is appended as it is.
                    sb.append(n == 1 && ampm.length() > 0 ? ampm.substring(0, 1) : ampm);
                    break;
                }
                case 'g': sb.append(cal.eraName(f[0], info.locale)); break;
                case '\'': case '"': {
                    // Text up to the matching quote is copied literally, and an unmatched quote
                    // runs to the end of the pattern.
                    int end = pattern.indexOf(c, i);
                    if (end < 0) end = pattern.length();
                    sb.append(pattern, i, end);
                    i = Math.min(end + 1, pattern.length());
                    break;
                }
                // A lone % emits nothing, so "%d" formats just the day.
                case '%': break;
                case '\\':
                    // The next character is copied literally, and a trailing backslash emits
                    // nothing.
                    if (i < pattern.length()) sb.append(pattern.charAt(i++));
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    static void pad(StringBuilder sb, int value, int digits) {
        String s = Integer.toString(value);
        // Pads with zeros on the left but never truncates, so 2024 with two digits stays 2024.
        for (int k = s.length(); k < digits; k++) sb.append('0');
        sb.append(s);
    }

    static String monthName(int month, boolean full, boolean genitive, java.util.Locale locale) {
        // Genitive picks the format forms, and otherwise the standalone forms are used, which some
        // languages inflect differently.
        return Month.of(month).getDisplayName(full ? genitive ? TextStyle.FULL : TextStyle.FULL_STANDALONE
                : genitive ? TextStyle.SHORT : TextStyle.SHORT_STANDALONE, locale);
    }
}
