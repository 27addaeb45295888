/*
 * Turns date picture parts into text under one calendar; subclasses swap the culture and rewrite
 * pattern pieces in prepare before formatting.
 */
package app.core;

import pdf.core.CalendarSystem;
import pdf.core.CultureData;
import pdf.core.Cultures;
import pdf.core.DateFormatInfo;
import pdf.core.DateTimeValue;
import java.util.Locale;

/** Formats the date parts of a picture under one calendar. */
public abstract class DatePartFormatter {
    public Object calendarType;
    public Object calendar;
    public boolean hasDay;

    protected DatePartFormatter(CalendarSystem calendar) {
        this.calendar = calendar;
        this.calendarType = calendar.getClass();
    }

    /** Date parts (year, month, day, era) depend on the calendar and take a culture that has it. */
    public boolean supports(char code, int length) {
        // Length is not checked: "y" and "yyyy" both count.
        return "yMdg".indexOf(code) >= 0;
    }

    public CultureData getCulture() {
        return Cultures.current();
    }

    /** The part without a culture: invariant names and numbers. */
    public String format(DateTimeValue value, char code, int length) {
        // A one-letter part gets a % prefix so .NET-style formatting reads it as a custom part:
        // 'd' with length 1 gives "%d", and 'M' with length 3 gives "MMM".
        StringBuilder p = new StringBuilder(length == 1 ? "%" : "");
        for (int i = 0; i < length; i++) p.append(code);
        return value.format(p.toString(), new DateFormatInfo((CalendarSystem) calendar, Locale.ROOT));
    }

    /** Marks a month followed later by a day (genitive month names); subclasses adjust the .NET pattern. */
    public void prepare(DateTimeValue value, StringBuilder pattern, char code, int length, CultureData culture, String fullPattern, int index) {
        // Never cleared here; "MMMM d" from index 0 finds d at 5 and sets it.
        if (code == 'M' && fullPattern.indexOf('d', index) > 0) hasDay = true;
    }
}
