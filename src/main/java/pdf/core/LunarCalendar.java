/*
 * Maps ISO dates onto the Chinese lunisolar calendar through android.icu and names its months in
 * Chinese characters.
 */
package pdf.core;

import android.icu.util.ChineseCalendar;
import android.icu.util.TimeZone;
import android.icu.util.ULocale;
import java.time.LocalDate;
import java.util.Locale;

/** The Chinese lunisolar calendar (android.icu); years are numbered like Gregorian ones, months 1-12 with a leap flag. */
public class LunarCalendar extends CalendarSystem {
    @Override
    public int[] fields(LocalDate d) {
        // GMT zone plus epoch-day milliseconds puts the instant at midnight UTC of d, so ICU sees
        // d itself whatever the device's zone.
        ChineseCalendar c = new ChineseCalendar(TimeZone.GMT_ZONE, ULocale.ROOT);
        c.setTimeInMillis(d.toEpochDay() * 86400000L);
        // ICU's MONTH is zero-based, hence + 1, and IS_LEAP_MONTH is 0 or 1, so the last entry
        // flags a leap month.
        return new int[]{1, c.get(ChineseCalendar.EXTENDED_YEAR) - 2637, c.get(ChineseCalendar.MONTH) + 1,
                c.get(ChineseCalendar.DAY_OF_MONTH), c.get(ChineseCalendar.IS_LEAP_MONTH)};
    }

    /** 正月 .. 腊月, 闰 before a leap month. */
    @Override
    public String monthName(int month, boolean leap, boolean full, boolean genitive, Locale locale) {
        // charAt(month - 1) picks one of twelve characters, so a month outside 1 to 12 throws
        // StringIndexOutOfBoundsException; full, genitive and locale do not change the result.
        return (leap ? "\u95f0" : "") + "\u6b63\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341\u51ac\u814a".charAt(month - 1) + "\u6708";
    }
}
