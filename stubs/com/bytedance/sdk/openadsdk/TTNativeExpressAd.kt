// Stand-in for the Pangle ad SDK's express (template) ad.
package com.bytedance.sdk.openadsdk

fun interface TTNativeExpressAd { fun render() }
