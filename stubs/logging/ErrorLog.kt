// Stand-in for the payment SDK's error log.
package logging

import android.util.Log

object ErrorLog {
    fun log(t: Throwable) {
        Log.e("ErrorLog", t.toString(), t)
    }
}
