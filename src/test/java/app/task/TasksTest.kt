/*
 * Drives three general Runnable classes, DispatchTask, DelegateTask and ScrollTask, whose
 * behaviour is chosen by their constructor arguments and an integer kind. The targets are many and
 * unrelated: downloads, HTTP/2 writes, a connection pool's cleanup, async results, ad loaders,
 * device-id counters, toasts, timers, activities and an image fling. Each test builds its target,
 * calls run directly on the test thread and checks the side effects. Tasks that repost themselves
 * are advanced by idling Robolectric's paused main looper.
 */
package app.task

import android.app.Activity
import android.app.Dialog
import android.os.ConditionVariable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.OverScroller
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import banner.BannerAdInfo
import com.alipay.sdk.app.H5PayActivity
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.blankj.utilcode.util.ToastMaker
import com.blankj.utilcode.util.WindowManagerToast
import com.blankj.utilcode.util.Utils
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownloadProvider
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.stark.camera.kit.databinding.ActivityCkCameraBinding
import com.stark.camera.kit.filter.CameraActivity
import com.stark.picselect.activity.BaseSelectActivity
import com.stark.usersysui.lib.base.BasePhoneCodeFragment
import common.BidAdLoader
import common.SessionHolder
import deviceid.DeviceIdProvider
import http2.Http2Connection
import ksad.*
import loading.ManagedLoader
import net.ConnectionHandler
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import photo.ImageMatrixHolder
import pooling.ConnectionPool
import pooling.PooledConnection
import result.ResultHandler
import tasks.AdCallbackWrapper
import tasks.AdListener
import tasks.AdTaskCallable
import ui.ActivityHolder
import work.BlockingTask
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.Socket
import java.time.Duration
import java.util.concurrent.Callable

@RunWith(RobolectricTestRunner::class)
class TasksTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Advances the main looper's clock by the given time, running the messages that fall due, such
     * as a task's one-second repost.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Builds an activity through create, start and resume and returns it.
     */
    private fun <T : Activity> start(c: Class<T>): T = Robolectric.buildActivity(c).setup().get()

    @Test
    fun downloadEventsReachTheListener() {
        OkDownloadProvider.context = app
        val calls = mutableListOf<String>()
        val url = "http://127.0.0.1/t.pptx"
        val task = DownloadTask.Builder(url, app.cacheDir).build()
        // The listener records only three callbacks, with their arguments, so the list shows which
        // task fired which callback and in what order.
        task.replaceListener(object : DownloadListener {
            override fun taskStart(task: DownloadTask) { calls += "start" }
            override fun connectTrialStart(task: DownloadTask, requestHeaders: Map<String, List<String>>) {}
            override fun connectTrialEnd(task: DownloadTask, responseCode: Int, responseHeaders: Map<String, List<String>>) {}
            override fun downloadFromBeginning(task: DownloadTask, info: BreakpointInfo, cause: ResumeFailedCause) {}
            override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) { calls += "resume" }
            override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaders: Map<String, List<String>>) {}
            override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, headers: Map<String, List<String>>) {
                calls += "end $blockIndex $responseCode $headers"
            }
            override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {}
            override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {}
            override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {}
            override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {}
        })
        // Kind 0 reports a start, the breakpoint task reports a resume, and the ScrollTask passes
        // block 1, code 206 and the headers to connectEnd.
        DispatchTask(task, 0).run()
        DelegateTask(BreakpointInfo(task.id, url, app.cacheDir, null), task, 0, false).run()
        ScrollTask(task, 1, 206, mapOf("a" to listOf("b"))).run()
        assertEquals(listOf("start", "resume", "end 1 206 {a=[b]}"), calls)
    }

    @Test
    fun pingsAndChangeNoticeRunUnderATemporaryThreadName() {
        val names = mutableListOf<String>()
        // Flush and the connection's callback both record the current thread name, so the list
        // shows the name each write ran under.
        val out = object : ByteArrayOutputStream() {
            override fun flush() { names += Thread.currentThread().name }
        }
        val conn = Http2Connection("h1", out) { names += Thread.currentThread().name }
        val before = Thread.currentThread().name
        // Kind 16 writes a ping, then ScrollTask and DelegateTask each run under their own name;
        // afterwards the thread has its earlier name back.
        DispatchTask(conn, 16).run()
        ScrollTask("pong", SessionHolder(conn), 1, 2).run()
        DelegateTask(3, "notify", SessionHolder(conn)).run()
        assertEquals(listOf("OkHttp h1 ping", "pong", "notify"), names)
        assertEquals(before, Thread.currentThread().name)
        // The output holds the bytes of both writes in order, compared as lower-case hex.
        val ping = "0000080600000000000000000000000000"
        assertEquals(ping + "0000080601000000000000000100000002", out.toByteArray().joinToString("") { "%02x".format(it) })
    }

    @Test
    fun cleanupEvictsExpiredAndLeakedConnectionsThenStops() {
        val now = System.nanoTime()
        // Keep-alive is one second in nanoseconds; the running flag starts true so the test can
        // see cleanup clear it.
        val pool = ConnectionPool(5, 1_000_000_000L).apply { cleanupRunning = true }
        // Idle for ten seconds, well past the one-second keep-alive.
        val expired = PooledConnection(Socket(), now - 10_000_000_000L)
        // A weak reference to null counts as an allocation whose owner is gone.
        val leaked = PooledConnection(Socket(), now).apply { allocations += WeakReference<Any>(null) }
        pool.connections += listOf(expired, leaked)
        // Kind 13 runs cleanup on this thread: both connections are removed and closed, and the
        // flag is cleared so the run ends rather than waiting.
        DispatchTask(pool, 13).run()
        assertTrue(pool.connections.isEmpty() && !pool.cleanupRunning)
        assertTrue(expired.socket().isClosed && leaked.socket().isClosed)
    }

    @Test
    fun cleanupInterruptedWhileWaitingEvictsAll() {
        // With a 60-second keep-alive the fresh connection is not yet due, so cleanup waits;
        // interrupting that wait evicts everything and ends the thread.
        val pool = ConnectionPool(5, 60_000_000_000L)
        val idle = PooledConnection(Socket(), System.nanoTime())
        pool.connections += idle
        val t = Thread(DispatchTask(pool, 13)).apply { start() }
        t.interrupt()
        // The join is bounded, so a thread that keeps waiting fails the next assertion instead of
        // hanging the test.
        t.join(5000)
        assertFalse(t.isAlive)
        assertTrue(idle.socket().isClosed && pool.connections.isEmpty())
    }

    @Test
    fun asyncOutcomesReachTheirTasks() {
        // Kind 5 stores a returned value as the result and a thrown exception as is, but wraps an
        // Error in a RuntimeException with the Error as its cause.
        val ok = AdTaskCallable().also { DelegateTask(5, it, Callable { 7 }).run() }
        val failed = AdTaskCallable().also { DelegateTask(5, it, Callable { throw IOException("x") }).run() }
        val error = AdTaskCallable().also { DelegateTask(5, it, Callable { throw StackOverflowError() }).run() }
        assertEquals(7, ok.result)
        assertTrue(failed.exception is IOException)
        assertTrue(error.exception is RuntimeException && error.exception!!.cause is StackOverflowError)

        var underLock = false
        val wrapper = AdCallbackWrapper(null)
        // The listener records whether it runs while the wrapper's lock is held and receives the
        // same task passed to kind 4.
        wrapper.listener = AdListener { underLock = Thread.holdsLock(wrapper.lock) && it === ok }
        DelegateTask(4, ok, wrapper).run()
        assertTrue(underLock)
        // A wrapper with no listener set still runs without throwing.
        DelegateTask(4, ok, AdCallbackWrapper(null)).run()

        val opened = ConditionVariable()
        // The blocking task's exception propagates, yet the condition is opened, so block returns
        // at once.
        assertThrows(IllegalStateException::class.java) { DelegateTask(1, BlockingTask { throw IllegalStateException() }, opened).run() }
        assertTrue(opened.block(1))

        var delivered: String? = null
        // Kind 18 hands the value to onResult; an exception from onResult is logged under the
        // Logger tag instead of escaping run.
        DispatchTask(object : ResultHandler<String>("v") { override fun onResult(value: String) { delivered = value } }, 18).run()
        DispatchTask(object : ResultHandler<String>("w") { override fun onResult(value: String) { throw IOException("lost") } }, 18).run()
        assertEquals("v", delivered)
        assertTrue(ShadowLog.getLogsForTag("Logger").any { it.throwable.message == "lost" })

        // A failing load is kept in error rather than thrown.
        val handler = object : ConnectionHandler(Source(3)) { override fun load() { throw IOException("down") } }
        DispatchTask(handler, 2).run()
        assertEquals("down", handler.error!!.message)
        var loaded = false
        DispatchTask(ManagedLoader { loaded = true }, 1).run()
        assertTrue(loaded)
    }

    @Test
    fun adGlue() {
        var rendered = false
        // Kind 2 renders the ad and logs exactly one success line under AdStats.
        DelegateTask(2, TTNativeExpressAd { rendered = true }, BannerAdInfo(app)).run()
        assertTrue(rendered)
        assertEquals("ID_AD_Banner=success", ShadowLog.getLogsForTag("AdStats").single().msg)

        var shownOn: Activity? = null
        val activity = start(Activity::class.java)
        DelegateTask(99, activity, KsRewardVideoLoader(object : KsRewardVideoAd {
            override fun setRewardAdInteractionListener(listener: Any?) {}
            override fun showRewardVideoAd(activity: Activity) { shownOn = activity }
        })).run()
        assertSame(activity, shownOn)

        var price = 0
        // The bid price 12.9 reaches the callback as 12, truncated rather than rounded.
        DispatchTask(BidAdLoader({ price = it }, 12.9), 11).run()
        assertEquals(12, price)

        // Kinds 19 and 20 leave their held ad null.
        val loader = AdSourceLoader(Any()).also { DispatchTask(it, 19).run() }
        val holder = AdSourceHolder(Any()).also { DispatchTask(it, 20).run() }
        assertNull(loader.ad ?: holder.ad)

        var detached = 0
        val native = KsNativeLoader(KsNativeAd { detached++ })
        val full = KsFullVideoLoader(KsFullScreenVideoAd { detached++ })
        val inter = KsInterstitialLoader(KsInterstitialAd { detached++ })
        val reward = KsRewardVideoLoader(object : KsRewardVideoAd {
            override fun setRewardAdInteractionListener(listener: Any?) { detached++ }
            override fun showRewardVideoAd(activity: Activity) {}
        })
        // Each loader runs twice, yet the counter reaches only 4: the first run calls back once
        // and clears the ad, so the second has nothing left to call.
        for ((t, kind) in listOf(native to 21, full to 22, inter to 23, reward to 24)) repeat(2) { DispatchTask(t, kind).run() }
        assertEquals(4, detached)
        assertNull(native.ksNativeAd ?: full.ksFullScreenVideoAd ?: inter.ksInterstitialAd ?: reward.ksRewardVideoAd)
    }

    @Test
    fun deviceIdCountsAreReportedThenReset() {
        // The counts are static on the provider, so the client is set and a count primed before
        // each run, which reports the counts and zeroes them.
        DeviceIdProvider.client = DeviceIdProvider.Client(app)
        DeviceIdProvider.oaidEmptyCount = 1
        DispatchTask(DeviceIdProvider(), 5).run()
        assertEquals(0, DeviceIdProvider.oaidEmptyCount)
        DeviceIdProvider.aaidFailCount = 2
        DispatchTask(DeviceIdProvider(), 5).run()
        assertEquals(0, DeviceIdProvider.oaidEmptyCount + DeviceIdProvider.aaidFailCount)
        // Reporting leaves entries under the VMS_SDK_DB tag.
        assertTrue(ShadowLog.getLogsForTag("VMS_SDK_DB").isNotEmpty())
    }

    @Test
    fun toastShowsTextAndIconsAndWindowToastIsRemoved() {
        // Toasts are built from the application handed to Utils.init.
        Utils.init(app)
        DispatchTask("hi").run()
        val plain = ShadowToast.getLatestToast().view!!
        assertEquals("hi", plain.findViewById<TextView>(android.R.id.message)!!.text.toString())

        // The default maker is shared static state, so the icon is removed in finally even if
        // showing fails.
        ToastMaker.DEFAULT_MAKER.icons[0] = android.graphics.drawable.ColorDrawable()
        try {
            DispatchTask("icon").run()
        } finally {
            ToastMaker.DEFAULT_MAKER.icons[0] = null
        }
        val withIcon = ShadowToast.getLatestToast().view!!
        // With the first icon set, the left icon view is visible and the top one stays gone.
        assertEquals(View.VISIBLE, withIcon.findViewById<View>(com.blankj.utilcode.R.id.utvLeftIconView)!!.visibility)
        assertEquals(View.GONE, withIcon.findViewById<View>(com.blankj.utilcode.R.id.utvTopIconView)!!.visibility)

        // Showing through the window manager gives the view a parent; kinds 8 and 9 leave it
        // detached.
        val window = WindowManagerToast(2038).apply { toastView = TextView(app) }
        window.show()
        assertNotNull(window.toastView.parent)
        DispatchTask(window, 8).run()
        DispatchTask(window, 9).run()
        assertNull(window.toastView.parent)
    }

    @Test
    fun recordingClockTicksEverySecond() {
        val text = TextView(app)
        // 64 seconds become 65 on the first run, shown as 01:05; the task reposts itself for one
        // second later, giving 66, or 01:06.
        val camera = CameraActivity().apply { mRecordTime = 64; mDataBinding = ActivityCkCameraBinding(text) }
        camera.mUpdateRecordTimeTask = DispatchTask(camera, 3)
        camera.mUpdateRecordTimeTask.run()
        assertEquals("01:05", text.text.toString())
        idle(1000)
        assertEquals("01:06", text.text.toString())
    }

    @Test
    fun smsCountdownReenablesTheButtonAtZero() {
        val host = start(FragmentActivity::class.java)
        val f = BasePhoneCodeFragment()
        host.supportFragmentManager.beginTransaction().add(f, "code").commitNow()
        // The button starts disabled, as it is while a countdown runs.
        f.codeView = TextView(host).apply { isEnabled = false }
        f.countdown = 2
        // From 2, the first run shows 1 and keeps the button off; one second later 0 drops the
        // number and enables the button.
        DispatchTask(f, 10).run()
        assertEquals("Get code 1", f.codeView.text.toString())
        assertFalse(f.codeView.isEnabled)
        idle(1000)
        assertEquals("Get code ", f.codeView.text.toString())
        assertTrue(f.codeView.isEnabled)
        // Five more seconds leave the count at 0, so the countdown stops at zero instead of going
        // negative.
        idle(5000)
        assertEquals(0, f.countdown)
    }

    @Test
    fun oneShotUiActions() {
        // Kinds 4, 12 and 14 (the last through a holder) each finish their activity.
        val pay = start(H5PayActivity::class.java).also { DispatchTask(it, 4).run() }
        val plain = start(Activity::class.java).also { DispatchTask(it, 12).run() }
        val held = start(Activity::class.java).also { DispatchTask(ActivityHolder(it), 14).run() }
        assertTrue(pay.isFinishing && plain.isFinishing && held.isFinishing)

        val view = View(app).apply { isEnabled = false }
        // Kind 15 re-enables a disabled view, and kind 6 below dismisses the activity's showing
        // loading dialog.
        DispatchTask(view, 15).run()
        assertTrue(view.isEnabled)

        val select = start(BaseSelectActivity::class.java)
        select.loadingDialog = Dialog(select).apply { show() }
        DispatchTask(select, 6).run()
        assertFalse(select.loadingDialog!!.isShowing)
        // any other kind takes the target as a DiscreteScrollView
        assertThrows(ClassCastException::class.java) { DispatchTask(view, 99).run() }
    }

    @Test
    fun flingMovesTheMatrixAgainstTheScrollerUntilItFinishes() {
        val holder = ImageMatrixHolder(ImageView(app))
        // The task's subject is an OverScroller; a 100-ms scroll of 100 by 40 is started and the
        // clock moved past its end.
        val task = ScrollTask(holder, app)
        (task.subject as OverScroller).startScroll(0, 0, 100, 40, 100)
        idle(200)
        // Two runs leave the image translated by exactly -100 and -40, against the scroller's
        // direction, so the run after the scroll has ended adds nothing.
        task.run()
        task.run()
        val values = FloatArray(9).also { holder.matrix.getValues(it) }
        assertEquals(-100f, values[android.graphics.Matrix.MTRANS_X])
        assertEquals(-40f, values[android.graphics.Matrix.MTRANS_Y])
    }
}
