// Stand-in for the payment SDK's statistics and Base64 helpers.
package stats

import android.util.Base64
import android.util.Log
import biz.BizContext

object SdkSupport {
    fun logException(context: BizContext, type: String, name: String, t: Throwable) {
        Log.e(type, name, t)
    }

    fun decode(b: ByteArray): ByteArray = Base64.decode(b, Base64.DEFAULT)
}
