/*
 * Bundles many unrelated deferred actions into one Runnable chosen by kind, with target as its
 * only input, so callers can post any of them to a handler, executor or UI thread. Most branches
 * are a single call on target. The longer ones keep a camera timer and a phone-code countdown
 * ticking by reposting every second, report and then reset device-ID counters, build and show a
 * toast, or run a connection-pool cleanup loop that blocks its thread. target must match the type
 * that kind expects, or run fails with ClassCastException.
 */
package app.task

import loading.ManagedLoader
import deviceid.DeviceIdProvider
import com.liulishuo.okdownload.DownloadTask
import net.ConnectionHandler
import sockets.SocketCloser
import common.BidAdLoader
import pooling.ConnectionPool
import pooling.PooledConnection
import ui.ActivityHolder
import http2.Http2Connection
import logging.Logger
import ksad.AdSourceHolder
import ksad.AdSourceLoader
import ksad.KsFullVideoLoader
import ksad.KsInterstitialLoader
import ksad.KsNativeLoader
import ksad.KsRewardVideoLoader
import result.ResultHandler

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat

import com.alipay.sdk.app.H5PayActivity
import com.blankj.utilcode.util.AbsToast
import com.blankj.utilcode.util.SystemToast
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastCanceller
import com.blankj.utilcode.util.ToastMaker
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.WindowManagerToast
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog
import com.hjq.bar.TitleBar
import com.stark.camera.kit.databinding.ActivityCkCameraBinding
import com.stark.camera.kit.filter.CameraActivity
import com.stark.picselect.activity.BaseSelectActivity
import com.stark.usersysui.lib.base.BasePhoneCodeFragment
import com.yarolegovich.discretescrollview.DiscreteScrollView
import stark.common.basic.utils.TimeUtil

import flc.ast.R

import java.io.IOException
import java.lang.ref.WeakReference

class DispatchTask(val target: Any?, val kind: Int) : Runnable {

    /**
     * The text-only constructor fixes kind to 7, so run shows the text as a toast.
     */
    constructor(text: CharSequence) : this(text, 7)

    override fun run() {
        when (kind) {
            0 -> {
                val task = target as DownloadTask
                // Reports the start of the download to the task's own listener.
                task.listener.taskStart(task)
            }
            1 -> (target as ManagedLoader).execute()
            2 -> {
                val handler = target as ConnectionHandler
                // An IOException from load is not thrown out of run. It is stored in handler.error
                // for later code to read.
                try {
                    handler.load()
                } catch (e: IOException) {
                    handler.error = e
                    handler.source.id
                }
            }
            // Each tick adds one second. mRecordTime counts seconds and is multiplied by 1000 for
            // formatting, so 65 becomes 65000 ms. The update task is posted again after 1000 ms,
            // so the timer keeps ticking until that task is removed from mHandler.
            3 -> {
                val cameraActivity = target as CameraActivity
                cameraActivity.mRecordTime++
                val binding = cameraActivity.mDataBinding as ActivityCkCameraBinding
                binding.h.text = TimeUtil.getMmss(cameraActivity.mRecordTime * 1000L)
                cameraActivity.mHandler.postDelayed(cameraActivity.mUpdateRecordTimeTask, 1000L)
            }
            4 -> (target as H5PayActivity).finish()
            5 -> {
                // Reports only when at least one of the twelve query, success, fail and empty
                // counters is nonzero, so an idle period writes nothing.
                if (DeviceIdProvider.oaidQueryCount + DeviceIdProvider.oaidSuccessCount + DeviceIdProvider.oaidFailCount + DeviceIdProvider.oaidEmptyCount +
                    DeviceIdProvider.vaidQueryCount + DeviceIdProvider.vaidSuccessCount + DeviceIdProvider.vaidFailCount + DeviceIdProvider.vaidEmptyCount +
                    DeviceIdProvider.aaidQueryCount + DeviceIdProvider.aaidSuccessCount + DeviceIdProvider.aaidFailCount + DeviceIdProvider.aaidEmptyCount > 0
                ) {
                    val provider = target as DeviceIdProvider
                    val values = ContentValues()
                    val valuesArray = arrayOf(values)
                    // All three ID types go into one ContentValues row, each value being
                    // formatCounts over its four counters, and bulkInsert receives that single-row
                    // array.
                    values.put(
                        "oaid",
                        DeviceIdProvider.formatCounts(
                            provider,
                            DeviceIdProvider.oaidQueryCount,
                            DeviceIdProvider.oaidSuccessCount,
                            DeviceIdProvider.oaidFailCount,
                            DeviceIdProvider.oaidEmptyCount
                        )
                    )
                    values.put(
                        "vaid",
                        DeviceIdProvider.formatCounts(
                            provider,
                            DeviceIdProvider.vaidQueryCount,
                            DeviceIdProvider.vaidSuccessCount,
                            DeviceIdProvider.vaidFailCount,
                            DeviceIdProvider.vaidEmptyCount
                        )
                    )
                    values.put(
                        "aaid",
                        DeviceIdProvider.formatCounts(
                            provider,
                            DeviceIdProvider.aaidQueryCount,
                            DeviceIdProvider.aaidSuccessCount,
                            DeviceIdProvider.aaidFailCount,
                            DeviceIdProvider.aaidEmptyCount
                        )
                    )
                    val client = DeviceIdProvider.client
                    val uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo")
                    if (uri != null) {
                        // A failing insert is logged and swallowed. The counters below are still
                        // reset, so those counts are never reported again.
                        try {
                            Log.d("VMS_SDK_DB", "insert:" + client.context.contentResolver.bulkInsert(uri, valuesArray))
                        } catch (e: Exception) {
                            Log.e("VMS_SDK_DB", "return insert is error")
                        }
                    }
                    // reset all counters once they have been reported
                    DeviceIdProvider.aaidSuccessCount = 0
                    DeviceIdProvider.aaidQueryCount = 0
                    DeviceIdProvider.vaidSuccessCount = 0
                    DeviceIdProvider.vaidQueryCount = 0
                    DeviceIdProvider.oaidSuccessCount = 0
                    DeviceIdProvider.oaidQueryCount = 0
                    DeviceIdProvider.aaidEmptyCount = 0
                    DeviceIdProvider.aaidFailCount = 0
                    DeviceIdProvider.vaidEmptyCount = 0
                    DeviceIdProvider.vaidFailCount = 0
                    DeviceIdProvider.oaidEmptyCount = 0
                    DeviceIdProvider.oaidFailCount = 0
                }
            }
            6 -> (target as BaseSelectActivity<*, *>).dismissLoadingDialog()
            7 -> {
                // Posts a ToastCanceller to the UI thread before the new toast is built.
                ThreadUtils.runOnUiThread(ToastCanceller(1))
                val defaultMaker = ToastMaker.DEFAULT_MAKER
                // SystemToast is used when notifications are enabled and overlay permission is not
                // granted. Otherwise WindowManagerToast gets a type code chosen by API level and overlay
                // permission. API 26 and up uses a different code than older levels.
                val toast: AbsToast = if (NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled() && !Settings.canDrawOverlays(Utils.getApp())) {
                    SystemToast(defaultMaker)
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                    // For example, API 24 with notifications disabled is below N_MR1 (25) and
                    // lands here with TYPE_TOAST. API 30 with overlay permission falls through to
                    // the next branch and gets TYPE_APPLICATION_OVERLAY.
                    WindowManagerToast(WindowManager.LayoutParams.TYPE_TOAST)
                } else if (Settings.canDrawOverlays(Utils.getApp())) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManagerToast(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) else WindowManagerToast(WindowManager.LayoutParams.TYPE_PHONE)
                } else {
                    WindowManagerToast(defaultMaker, 0)
                }
                // ToastMaker.lastToast holds only a weak reference and does not keep the toast alive.
                ToastMaker.lastToast = WeakReference<AbsToast>(toast)
                val maker = toast.maker
                val isDark = "dark".equals(null)
                val text = target as CharSequence
                // icons holds four slots that map to the left, top, right and bottom icon views
                // set below.
                val icons = maker.icons
                // A custom view is inflated only when the dark or light check passes or any icon
                // slot is non-null. Otherwise view stays null and the platform toast's own view is
                // used.
                val view: View? = if (!isDark && !"light".equals(null) && icons[0] == null && icons[1] == null &&
                    icons[2] == null && icons[3] == null
                ) {
                    null
                } else {
                    val inflated = (Utils.getApp().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.utils_toast_view, null)
                    // The inflated layout must contain android.R.id.message, or the !! throws.
                    val messageView = inflated.findViewById<TextView>(android.R.id.message)!!
                    if ("dark".equals(null)) {
                        (inflated.background.mutate() as GradientDrawable).setColor(Color.parseColor("#BB000000"))
                        messageView.setTextColor(Color.WHITE)
                    }
                    messageView.text = text
                    // Each non-null icon becomes the background of its matching side view, which
                    // is then made visible. Views for null slots keep the visibility the layout
                    // gives them.
                    if (icons[0] != null) {
                        val iconView = inflated.findViewById<View>(R.id.utvLeftIconView)!!
                        ViewCompat.setBackground(iconView, icons[0])
                        iconView.visibility = View.VISIBLE
                    }
                    if (icons[1] != null) {
                        val iconView = inflated.findViewById<View>(R.id.utvTopIconView)!!
                        ViewCompat.setBackground(iconView, icons[1])
                        iconView.visibility = View.VISIBLE
                    }
                    if (icons[2] != null) {
                        val iconView = inflated.findViewById<View>(R.id.utvRightIconView)!!
                        ViewCompat.setBackground(iconView, icons[2])
                        iconView.visibility = View.VISIBLE
                    }
                    if (icons[3] != null) {
                        val iconView = inflated.findViewById<View>(R.id.utvBottomIconView)!!
                        ViewCompat.setBackground(iconView, icons[3])
                        iconView.visibility = View.VISIBLE
                    }
                    inflated
                }
                if (view != null) {
                    toast.toastView = view
                    toast.platformToast.setView(view)
                    toast.applySettings()
                } else {
                    // With no custom view, the platform toast's current view is reused only if it
                    // has a message TextView. Otherwise the toast layout is inflated and installed
                    // so the text assignment below can find android.R.id.message.
                    val currentView = toast.platformToast.view
                    toast.toastView = currentView
                    if (currentView == null || currentView.findViewById<View>(android.R.id.message) == null) {
                        val inflated = (Utils.getApp().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.utils_toast_view, null)
                        toast.toastView = inflated
                        toast.platformToast.setView(inflated)
                    }
                    (toast.toastView.findViewById<View>(android.R.id.message) as TextView).text = text
                    toast.applySettings()
                }
                // Both paths set the view and call applySettings before the toast is shown.
                toast.show()
            }
            8 -> (target as WindowManagerToast).cancel()
            9 -> (target as WindowManagerToast).cancel()
            10 -> {
                // Writes j(fragment) minus one back through n. Once j drops to zero or below, the
                // view from l is enabled and given the resend text with an empty argument.
                // Otherwise it shows the current value, and this same runnable is posted again
                // through k after one second, so it repeats until j reaches zero.
                val fragment = target as BasePhoneCodeFragment
                BasePhoneCodeFragment.n(fragment, BasePhoneCodeFragment.j(fragment) - 1)
                if (BasePhoneCodeFragment.j(fragment) <= 0) {
                    BasePhoneCodeFragment.l(fragment).isEnabled = true
                    BasePhoneCodeFragment.l(fragment).text = fragment.getString(R.string.phone_code_resend, "")
                } else {
                    BasePhoneCodeFragment.l(fragment).text =
                        fragment.getString(R.string.phone_code_resend, BasePhoneCodeFragment.j(fragment).toString())
                    BasePhoneCodeFragment.k(fragment).postDelayed(this, java.util.concurrent.TimeUnit.SECONDS.toMillis(1))
                }
            }
            11 -> {
                val loader = target as BidAdLoader
                // toInt drops any fraction, so a cpm of 12.9 would be sent as 12.
                loader.ksAd.sendWinNotification(loader.getCpm().toInt())
            }
            12 -> (target as Activity).finish()
            // This branch returns only once the pool has no connections left, so the thread
            // running it stays occupied until then. Each pass either evicts one idle connection or
            // waits.
            13 -> while (true) {
                val pool = target as ConnectionPool
                val now = System.nanoTime()
                var waitNanos = 0L
                var longestIdleConnection: PooledConnection? = null
                var evict = false
                synchronized(pool) {
                    var longestIdleDurationNs = Long.MIN_VALUE
                    var idleConnectionCount = 0
                    var inUseConnectionCount = 0
                    for (connection in pool.connections) {
                        // Connections with allocations are counted as in use and are never
                        // evicted. Among the idle ones, the one that has been idle longest is
                        // remembered.
                        if (pool.countAllocations(connection, now) > 0) {
                            inUseConnectionCount++
                            continue
                        }
                        idleConnectionCount++
                        val idleDurationNs = now - connection.idleAtNanos
                        if (idleDurationNs > longestIdleDurationNs) {
                            longestIdleConnection = connection
                            longestIdleDurationNs = idleDurationNs
                        }
                    }
                    waitNanos = pool.keepAliveDurationNs
                    // Nothing is evicted while the longest idle time is under keepAliveDurationNs
                    // and the idle count is within maxIdleConnections. The wait is then the time
                    // left until that connection reaches the limit: a keep-alive of 300 s and a
                    // longest idle time of 120 s give a 180 s wait.
                    if (longestIdleDurationNs < waitNanos && idleConnectionCount <= pool.maxIdleConnections) {
                        if (idleConnectionCount > 0) {
                            waitNanos -= longestIdleDurationNs
                        } else if (inUseConnectionCount <= 0) {
                            pool.cleanupRunning = false
                            waitNanos = -1L
                        }
                    } else {
                        // Past either limit, the longest-idle connection is removed under the lock
                        // and its socket is closed outside it. The loop then runs again at once
                        // with a zero wait.
                        pool.connections.remove(longestIdleConnection)
                        evict = true
                    }
                }
                if (evict) {
                    SocketCloser.closeQuietly((longestIdleConnection ?: throw NullPointerException()).socket())
                    waitNanos = 0L
                }

                if (waitNanos == -1L) {
                    return
                }

                try {
                    // The wait is split into milliseconds and leftover nanoseconds, so 2,500,000
                    // ns becomes 2 ms plus 500,000 ns. A zero total skips waiting, and Object.wait
                    // releases the pool lock while it waits.
                    val waitMillis = waitNanos / 1_000_000L
                    synchronized(pool) {
                        val remainderNanos = (waitNanos - 1_000_000L * waitMillis).toInt()
                        if (waitMillis > 0L || remainderNanos > 0) {
                            (pool as Object).wait(waitMillis, remainderNanos)
                        }
                    }
                } catch (e: InterruptedException) {
                    // An interrupt evicts every connection through evictAll, and the loop
                    // continues instead of exiting.
                    pool.evictAll()
                }
            }
            14 -> (target as ActivityHolder).activity.finish()
            15 -> (target as View).isEnabled = true
            16 -> {
                val connection = target as Http2Connection
                // The thread carries a name built from connectionName only while sendPing(0, 0,
                // false) runs. The finally block restores the old name even if the ping throws.
                val threadName = "OkHttp ${connection.connectionName} ping"
                val currentThread = Thread.currentThread()
                val oldName = currentThread.name
                currentThread.name = threadName
                try {
                    connection.sendPing(0, 0, false)
                } finally {
                    currentThread.name = oldName
                }
            }
            17 -> {
                val titleBar = target as TitleBar
                // The title bar is registered as its own layout-change listener.
                titleBar.addOnLayoutChangeListener(titleBar)
            }
            18 -> {
                try {
                    // Exceptions from deliver are logged and not rethrown, so they do not escape
                    // run on whatever thread executes it.
                    ResultHandler.deliver(target as ResultHandler<*>)
                } catch (e: Exception) {
                    Logger.log(e)
                }
            }
            19 -> (target as AdSourceLoader).release()
            20 -> (target as AdSourceHolder).release()
            // Kinds 21 to 24 detach the ad's listener before dropping the reference. When the
            // field is already null nothing happens, so running the same task twice is harmless.
            21 -> {
                val loader = target as KsNativeLoader
                val ksNativeAd = loader.ksNativeAd
                if (ksNativeAd != null) {
                    ksNativeAd.setVideoPlayListener(null)
                    loader.ksNativeAd = null
                }
            }
            22 -> {
                val loader = target as KsFullVideoLoader
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy")
                val ksFullScreenVideoAd = loader.ksFullScreenVideoAd
                if (ksFullScreenVideoAd != null) {
                    ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(null)
                    loader.ksFullScreenVideoAd = null
                }
            }
            23 -> {
                val loader = target as KsInterstitialLoader
                val ksInterstitialAd = loader.ksInterstitialAd
                if (ksInterstitialAd != null) {
                    ksInterstitialAd.setAdInteractionListener(null)
                    loader.ksInterstitialAd = null
                }
            }
            24 -> {
                val loader = target as KsRewardVideoLoader
                val ksRewardVideoAd = loader.ksRewardVideoAd
                if (ksRewardVideoAd != null) {
                    ksRewardVideoAd.setRewardAdInteractionListener(null)
                    loader.ksRewardVideoAd = null
                }
            }
            else -> (target as DiscreteScrollView).b()
        }
    }
}
