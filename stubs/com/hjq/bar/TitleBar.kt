// Stand-in for the title-bar widget library's TitleBar: a frame that takes one layout pass as a listener.
package com.hjq.bar

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class TitleBar(context: Context) : FrameLayout(context), View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
        // Only unregisters; the library also resizes children.
        removeOnLayoutChangeListener(this)
    }
}
