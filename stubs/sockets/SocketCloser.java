// Stand-in for the HTTP client's utility that closes a socket, ignoring failures.
package sockets;

import java.net.Socket;

public class SocketCloser {
    public static void closeQuietly(Socket s) {
        try {
            // Swallows runtime exceptions too, which the library rethrows.
            s.close();
        } catch (Exception ignored) {
        }
    }
}
