/*
 * A date part formatter tied to a LunarCalendar. It always reports culture 2052, and after the
 * normal preparation it marks numeric leap months.
 */
package app.core;

import pdf.core.CultureData;
import pdf.core.DateTimeValue;
import pdf.core.LunarCalendar;

/** Date parts under the Chinese lunisolar calendar, in Chinese when the current culture lacks it. */
public class LunarDatePartFormatter extends DatePartFormatter {
    public LunarDatePartFormatter(LunarCalendar calendar) {
        super(calendar);
    }

    @Override
    public CultureData getCulture() {
        return CultureData.getCulture(2052);
    }

    /** A numeric leap month is written 闰N. */
    @Override
    public void prepare(DateTimeValue value, StringBuilder pattern, char code, int length, CultureData culture, String fullPattern, int index) {
        super.prepare(value, pattern, code, length, culture, fullPattern, index);
        // Applies only to M and MM. Date parts 0, 2 and 3 are rebuilt as a LocalDate, and a
        // nonzero field 4 from the calendar triggers the prefix.
        if (code == 'M' && length <= 2 && ((LunarCalendar) calendar).fields(java.time.LocalDate.of(value.getPart(0), value.getPart(2), value.getPart(3)))[4] != 0) {
            // Inserted at the front in single quotes, so the pattern treats the prefix as literal
            // text and not as a format code.
            pattern.insert(0, "'\u95f0'");
        }
    }
}
