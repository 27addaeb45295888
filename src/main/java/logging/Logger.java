/*
 * Logs a throwable at error level under the tag Logger, with its string form as the message and
 * its stack trace attached.
 */
package logging;

import android.util.Log;

public class Logger {
    public static void log(Throwable t) {
        Log.e("Logger", String.valueOf(t), t);
    }
}
