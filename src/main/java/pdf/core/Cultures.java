/*
 * Resolves the culture of the JVM's default locale, building a new one on every call.
 */
package pdf.core;

import java.util.Locale;

/** The culture registry. */
public class Cultures {
    /** The culture of the default locale. */
    public static CultureData current() {
        return CultureData.of(Locale.getDefault());
    }
}
