/*
 * Japanese-era variant of DatePartFormatter: it fixes the culture and puts the era name before
 * years.
 */
package app.core;

import pdf.core.CultureData;
import pdf.core.DateTimeValue;
import pdf.core.EraCalendar;

/** Date parts under the Japanese era calendar, in Japanese when the current culture lacks it. */
public class EraDatePartFormatter extends DatePartFormatter {
    public EraDatePartFormatter(EraCalendar calendar) {
        super(calendar);
    }

    @Override
    public CultureData getCulture() {
        // Always culture 1041, whatever the current culture is.
        return CultureData.getCulture(1041);
    }

    /** A year of an era is written after the era's name unless the picture names the era itself. */
    @Override
    public void prepare(DateTimeValue value, StringBuilder pattern, char code, int length, CultureData culture, String fullPattern, int index) {
        // Calls the base first so hasDay is still tracked.
        super.prepare(value, pattern, code, length, culture, fullPattern, index);
        // The era goes after a leading %: "%y" becomes "%ggy", and "yyyy" becomes "ggyyyy".
        if (code == 'y' && fullPattern.indexOf('g') < 0 && fullPattern.indexOf('G') < 0) pattern.insert(pattern.charAt(0) == '%' ? 1 : 0, "gg");
    }
}
