// Stand-in for the ad mediation's Kuaishou adapters and ad objects: loaders hold an ad, show it, or let it go.
package ksad

import android.app.Activity

fun interface KsNativeAd { fun setVideoPlayListener(listener: Any?) }
fun interface KsFullScreenVideoAd { fun setFullScreenVideoAdInteractionListener(listener: Any?) }
fun interface KsInterstitialAd { fun setAdInteractionListener(listener: Any?) }
interface KsRewardVideoAd {
    fun setRewardAdInteractionListener(listener: Any?)
    fun showRewardVideoAd(activity: Activity)
}
fun interface KsBidAd { fun sendWinNotification(price: Int) }

class KsNativeLoader(var ksNativeAd: KsNativeAd?)
class KsFullVideoLoader(var ksFullScreenVideoAd: KsFullScreenVideoAd?)
class KsInterstitialLoader(var ksInterstitialAd: KsInterstitialAd?)
class KsRewardVideoLoader(var ksRewardVideoAd: KsRewardVideoAd?) {
    fun show(activity: Activity) { ksRewardVideoAd?.showRewardVideoAd(activity) }
}
class AdSourceLoader(var ad: Any?) { fun release() { ad = null } }
class AdSourceHolder(var ad: Any?) { fun release() { ad = null } }
