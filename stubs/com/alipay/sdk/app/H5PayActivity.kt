// Stand-in for the payment SDK's H5 payment screen: an empty activity.
package com.alipay.sdk.app

import android.app.Activity

class H5PayActivity : Activity()
