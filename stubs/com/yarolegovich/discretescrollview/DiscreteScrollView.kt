// Stand-in for the discrete-scroll-view library's RecyclerView; b() is its obfuscated item refresh.
package com.yarolegovich.discretescrollview

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

class DiscreteScrollView(context: Context) : RecyclerView(context) {
    fun b() {
        adapter?.notifyDataSetChanged()
    }
}
