// Stand-in for the maker's camera screen: the recording-time state its timer task uses.
package com.stark.camera.kit.filter

import android.app.Activity
import android.os.Handler
import android.os.Looper

class CameraActivity : Activity() {
    var mRecordTime = 0
    lateinit var mDataBinding: Any
    val mHandler = Handler(Looper.getMainLooper())
    lateinit var mUpdateRecordTimeTask: Runnable
}
