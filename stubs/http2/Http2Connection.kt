// Stand-in for the HTTP client's HTTP/2 connection: writes PING frames and tells its listener of changes.
package http2

import java.io.DataOutputStream
import java.io.OutputStream

class Http2Connection(val connectionName: String, out: OutputStream, val listener: Listener) {
    private val out = DataOutputStream(out)

    fun interface Listener { fun onChanged(connection: Http2Connection) }

    /** Frame header (length 8, type 6, flags ACK when reply, stream 0), then the 8-byte payload. */
    @Synchronized
    fun sendPing(payload1: Int, payload2: Int, reply: Boolean) = out.run {
        // Write errors escape; the library's connection fails itself instead of throwing.
        writeInt(8 shl 8 or 6)
        writeByte(if (reply) 1 else 0)
        writeInt(0)
        writeInt(payload1)
        writeInt(payload2)
        flush()
    }
}
