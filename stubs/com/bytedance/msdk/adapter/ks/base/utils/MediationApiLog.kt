// Stand-in for the ad mediation adapter's debug log.
package com.bytedance.msdk.adapter.ks.base.utils

import android.util.Log

object MediationApiLog {
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
