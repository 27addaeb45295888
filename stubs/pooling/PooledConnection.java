// Stand-in for the HTTP client's pooled connection: its socket, live allocations and idle time.
package pooling;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class PooledConnection {
    private final Socket socket;
    public final List<Reference<?>> allocations = new ArrayList<>();
    public long idleAtNanos;

    public PooledConnection(Socket socket, long idleAtNanos) {
        this.socket = socket;
        this.idleAtNanos = idleAtNanos;
    }

    public Socket socket() {
        return socket;
    }
}
