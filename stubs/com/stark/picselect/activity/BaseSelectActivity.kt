// Stand-in for the maker's picture-select base screen and its loading dialog.
package com.stark.picselect.activity

import android.app.Activity
import android.app.Dialog

open class BaseSelectActivity<A, B> : Activity() {
    var loadingDialog: Dialog? = null

    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }
}
