/*
 * Formats date parts with a Gregorian calendar system.
 */
package app.core;

import pdf.core.CalendarSystem;

/** Date parts under the Gregorian calendar. */
public class StandardDatePartFormatter extends DatePartFormatter {
    public StandardDatePartFormatter() {
        super(new CalendarSystem.Gregorian());
    }
}
