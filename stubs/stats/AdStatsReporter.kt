// Stand-in for the ad SDK's event statistics: events go to the log only.
package stats

import android.content.Context
import android.util.Log

object AdStatsReporter {
    fun report(context: Context, eventId: String, value: String) {
        Log.i("AdStats", "$eventId=$value")
    }
}
