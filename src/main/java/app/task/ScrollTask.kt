package app.task

import android.content.Context
import android.widget.OverScroller

import common.SessionHolder

import photo.ImageMatrixHolder

import http2.Http2Connection

import com.liulishuo.okdownload.DownloadTask

/**
 * There are three roles, one per constructor. offsetX and offsetY hold the connect-end values, the
 * last scroller position, or the ping payloads.
 * subject holds the download task, the scroller or the thread name, and holder the response
 * headers, the image's matrix holder or the session holder.
 */
class ScrollTask : Runnable {

    val kind: Int
    val subject: Any?
    var offsetX = 0
    var offsetY = 0
    val holder: Any?

    constructor(task: DownloadTask, offsetX: Int, offsetY: Int, responseHeaders: Map<String, List<String>>) {
        this.kind = 0
        this.subject = task
        this.offsetX = offsetX
        this.offsetY = offsetY
        this.holder = responseHeaders
    }

    /**
     * The offsets start at 0, and each frame moves by the previous position minus the current one.
     * If the scroller starts away from 0,0, the first frame jumps by that start position.
     */
    constructor(target: ImageMatrixHolder, context: Context) {
        this.kind = 1
        this.holder = target
        this.subject = OverScroller(context)
    }

    constructor(name: String, sessionHolder: SessionHolder, payload1: Int, payload2: Int) {
        this.kind = 2
        this.subject = name
        this.holder = sessionHolder
        this.offsetX = payload1
        this.offsetY = payload2
    }

    override fun run() {
        when (kind) {
            0 -> {
                val task = subject as DownloadTask
                task.listener.connectEnd(
                    task,
                    offsetX,
                    offsetY,
                    holder as Map<String, List<String>>
                )
            }
            1 -> {
                val scroller = subject as OverScroller
                // Once the scroller finishes, nothing is reposted and the animation ends.
                if (scroller.isFinished || !scroller.computeScrollOffset()) {
                    return
                }

                val currentX = scroller.currX
                val currentY = scroller.currY
                val matrixHolder = holder as ImageMatrixHolder
                // Moves by the previous position minus the current one, against the scroller's
                // direction. For example, previous 0 and current 30 gives -30.
                matrixHolder.matrix.postTranslate((offsetX - currentX).toFloat(), (offsetY - currentY).toFloat())
                matrixHolder.applyMatrix()
                offsetX = currentX
                offsetY = currentY
                // Runs again on the next animation frame until the scroller finishes.
                matrixHolder.imageView.postOnAnimation(this)
            }
            else -> {
                val currentThread = Thread.currentThread()
                val oldName = currentThread.name
                // subject is the temporary thread name, and finally restores the old name even if the
                // ping throws.
                currentThread.name = subject as String
                try {
                    ((holder as SessionHolder).connection as Http2Connection).sendPing(offsetX, offsetY, true)
                } finally {
                    currentThread.name = oldName
                }
            }
        }
    }
}
