// Stand-in for the maker's camera screen binding; h is its obfuscated recording-time view.
package com.stark.camera.kit.databinding

import android.widget.TextView

class ActivityCkCameraBinding(val h: TextView)
