// Stand-in for the phone maker's device-id SDK: its query counters and the client whose context it uses.
package deviceid

import android.content.Context

class DeviceIdProvider {
    class Client(val context: Context)

    companion object {
        var oaidQueryCount = 0; var oaidSuccessCount = 0; var oaidFailCount = 0; var oaidEmptyCount = 0
        var vaidQueryCount = 0; var vaidSuccessCount = 0; var vaidFailCount = 0; var vaidEmptyCount = 0
        var aaidQueryCount = 0; var aaidSuccessCount = 0; var aaidFailCount = 0; var aaidEmptyCount = 0
        lateinit var client: Client

        fun formatCounts(p: DeviceIdProvider, query: Int, success: Int, fail: Int, empty: Int) = "$query,$success,$fail,$empty"
    }
}
