// Stand-in for the HTTP client's connection pool: idle connections kept for a keep-alive time.
package pooling;

import java.lang.ref.Reference;
import java.util.ArrayDeque;
import java.util.Iterator;
import sockets.SocketCloser;

public class ConnectionPool {
    public final ArrayDeque<PooledConnection> connections = new ArrayDeque<>();
    public final int maxIdleConnections;
    public final long keepAliveDurationNs;
    public boolean cleanupRunning;

    public ConnectionPool(int maxIdleConnections, long keepAliveDurationNs) {
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveDurationNs = keepAliveDurationNs;
    }

    /** Drops allocations whose holder was collected; a connection left with none is due for eviction. */
    public int countAllocations(PooledConnection c, long now) {
        for (Iterator<Reference<?>> i = c.allocations.iterator(); i.hasNext(); ) {
            if (i.next().get() == null) {
                // The library also marks the connection as taking no new streams and logs the
                // leak; this stub does neither.
                i.remove();
                if (c.allocations.isEmpty()) c.idleAtNanos = now - keepAliveDurationNs;
            }
        }
        return c.allocations.size();
    }

    public synchronized void evictAll() {
        for (Iterator<PooledConnection> i = connections.iterator(); i.hasNext(); ) {
            PooledConnection c = i.next();
            if (c.allocations.isEmpty()) {
                i.remove();
                SocketCloser.closeQuietly(c.socket());
            }
        }
    }
}
