// Stand-in for the maker's SMS-code screen: its countdown, code button and handler; j, n, l, k are its
// obfuscated accessors.
package com.stark.usersysui.lib.base

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment

open class BasePhoneCodeFragment : Fragment() {
    var countdown = 0
    lateinit var codeView: TextView
    val handler = Handler(Looper.getMainLooper())

    companion object {
        fun j(f: BasePhoneCodeFragment) = f.countdown
        fun n(f: BasePhoneCodeFragment, v: Int) { f.countdown = v }
        fun l(f: BasePhoneCodeFragment) = f.codeView
        fun k(f: BasePhoneCodeFragment) = f.handler
    }
}
