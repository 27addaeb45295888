/*
 * Runs one of several small deferred actions picked by kind, so a single Runnable type can carry a
 * download callback, a blocking job, an ad render or show, an HTTP/2 listener call, an ad-result
 * callback or a callable's result. target holds the receiver of the action and arg holds its
 * input. run casts both to the types that kind expects, so a mismatched pairing fails with
 * ClassCastException.
 */
package app.task

import android.app.Activity
import android.os.ConditionVariable

import com.bytedance.sdk.openadsdk.TTNativeExpressAd

import banner.BannerAdInfo

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo

import common.SessionHolder

import java.util.concurrent.Callable

import http2.Http2Connection

import tasks.AdCallbackWrapper
import tasks.AdResult
import tasks.AdTaskCallable

import stats.AdStatsReporter

import ksad.KsRewardVideoLoader

import work.BlockingTask

import com.liulishuo.okdownload.DownloadTask

class DelegateTask(val kind: Int, val target: Any?, val arg: Any?) : Runnable {

    /**
     * Takes the same values in reverse order plus an extra flag that is ignored, and forwards them
     * to the primary constructor.
     */
    constructor(arg: Any?, target: Any?, kind: Int, unused: Boolean) : this(kind, target, arg)

    override fun run() {
        when (kind) {
            0 -> {
                val task = target as DownloadTask
                task.listener.downloadFromBreakpoint(task, arg as BreakpointInfo)
            }
            // opened.open() runs in finally, so a thread blocked on this ConditionVariable is
            // released even when the blocking task throws.
            1 -> {
                val opened = arg as ConditionVariable
                try {
                    (target as BlockingTask).run()
                } finally {
                    opened.open()
                }
            }
            // The success report is sent only after render returns. If render throws, nothing is
            // reported.
            2 -> {
                (target as TTNativeExpressAd).render()
                val adInfo = arg as BannerAdInfo
                AdStatsReporter.report(adInfo.context, "ID_AD_Banner", "success")
            }
            // The thread takes the name in target only for the listener call, and finally restores
            // the previous name even if onChanged throws.
            3 -> {
                val currentThread = Thread.currentThread()
                val oldName = currentThread.name
                currentThread.name = target as String
                try {
                    val connection = (arg as SessionHolder).connection as Http2Connection
                    connection.listener.onChanged(connection)
                } finally {
                    currentThread.name = oldName
                }
            }
            4 -> {
                val wrapper = arg as AdCallbackWrapper
                // The listener is read and called while holding wrapper.lock. A null listener
                // means the result is dropped.
                synchronized(wrapper.lock) {
                    val listener = wrapper.listener
                    listener?.onComplete(target as AdResult)
                }
            }
            // Any failure ends up in setException. An Exception is passed as is, and any other
            // Throwable is first wrapped in a RuntimeException, so a failure in call() does not
            // escape run.
            5 -> {
                val adTask = target as AdTaskCallable
                try {
                    adTask.setResult((arg as Callable<*>).call())
                } catch (e: Exception) {
                    adTask.setException(e)
                } catch (t: Throwable) {
                    adTask.setException(RuntimeException(t))
                }
            }
            else -> (arg as KsRewardVideoLoader).show(target as Activity)
        }
    }
}
