// Stand-in for the download library's task: a download job and the listener its events go to.
package download

import breakpoint.BreakpointInfo

class DownloadTask(val listener: DownloadListener)

interface DownloadListener {
    fun taskStart(task: DownloadTask)
    fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo)
    fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, headers: Map<String, List<String>>)
}
