/*
 * Tests ShapeAdapter as an HTTP connection against a local HttpServer bound to loopback on a free
 * port. connect opens the URLConnection with automatic redirects turned off, so execute must
 * follow each 3xx itself. The tests check that request headers are carried across hops, that a
 * cookie is dropped once the host changes, that non-HTTP schemes are rejected, and that redirects
 * stop after ten. They also cover a redirect with no Location, a 304, HEAD requests and file:
 * URLs.
 */
package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Job 13 (the HTTP connection) and job 16 (the plain tuples) of ShapeAdapter. */
public class ShapeFoundationTest {
    /**
     * Both are set once in startServer, shared by every test, and the server is stopped in
     * stopServer.
     */
    private static HttpServer server;
    private static String base;

    /** /r/N answers 302 to /r/N-1 (/ok after /r/1), /to?L 302 to L, /noloc 301 without Location, /same 304, else 200 "hello". */
    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; base is built from the actual port so Location
        // headers lead back to this server.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/r/")) {
                int n = Integer.parseInt(path.substring(3));
                // /r/N takes N redirects before reaching /ok, so /r/10 needs ten hops and /r/11
                // needs eleven.
                ex.getResponseHeaders().add("Location", base + (n > 1 ? "/r/" + (n - 1) : "/ok"));
                ex.sendResponseHeaders(302, -1);
            } else if (path.equals("/to")) {
                // The raw query becomes the Location verbatim, so a test can redirect to a
                // relative path, another host or a file: URL.
                ex.getResponseHeaders().add("Location", ex.getRequestURI().getRawQuery());
                ex.sendResponseHeaders(302, -1);
            } else if (path.equals("/noloc")) {
                ex.sendResponseHeaders(301, -1);
            } else if (path.equals("/same")) {
                ex.sendResponseHeaders(304, -1);
            } else {
                // X-Test and Cookie are echoed back, so a test can see which request headers
                // reached the final hop.
                String echo = ex.getRequestHeaders().getFirst("X-Test");
                if (echo != null) ex.getResponseHeaders().add("X-Echo", echo);
                String cookie = ex.getRequestHeaders().getFirst("Cookie");
                if (cookie != null) ex.getResponseHeaders().add("X-Cookie", cookie);
                ex.getResponseHeaders().add("X-Method", ex.getRequestMethod());
                byte[] body = "hello".getBytes(StandardCharsets.US_ASCII);
                boolean head = "HEAD".equals(ex.getRequestMethod());
                // A length of -1 sends no body, as a HEAD response requires.
                ex.sendResponseHeaders(200, head ? -1 : body.length);
                if (!head) ex.getResponseBody().write(body);
            }
            ex.close();
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** A connection as a download caller builds it: redirects are left to execute(). */
    private static ShapeAdapter connect(String url) throws Exception {
        URL u = new URL(url);
        URLConnection c = u.openConnection();
        // Only HTTP connections have this switch; a file: connection is used as opened.
        if (c instanceof HttpURLConnection) ((HttpURLConnection) c).setInstanceFollowRedirects(false);
        RequestTarget target = new RequestTarget();
        target.url = url;
        return new ShapeAdapter(0, c, u, target);
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[256];
        // Reads until read returns 0 or -1, then closes the stream.
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        in.close();
        return new String(out.toByteArray(), StandardCharsets.US_ASCII);
    }

    @Test
    public void executeFollowsRedirectsByHandWithTheHeaders() throws Exception {
        ShapeAdapter connection = connect(base + "/r/3");
        connection.addHeader("X-Test", "v1");
        assertEquals(Collections.singletonList("v1"), connection.getHeaders().get("X-Test"));
        HttpResponse response = connection.execute();
        assertSame(connection, response);
        assertEquals(200, response.getResponseCode());
        assertEquals(base + "/ok", response.getUrl());
        assertEquals("v1", response.findHeader("X-Echo"));
        Map<String, List<String>> headers = response.findAllHeaders();
        // The null key holds the status line, as in HttpURLConnection's header map.
        assertEquals(Collections.singletonList("HTTP/1.1 200 OK"), headers.get(null));
        assertEquals("hello", read(response.getInputStream()));
        connection.release();
    }

    @Test
    public void redirectsResolveRelativeLocationsKeepCookiesAtTheirOriginAndStayOnHttp() throws Exception {
        ShapeAdapter relative = connect(base + "/to?/ok");
        relative.addHeader("Cookie", "k=v");
        assertEquals(200, relative.execute().getResponseCode());
        assertEquals(base + "/ok", relative.getUrl());
        assertEquals("k=v", relative.findHeader("X-Cookie"));

        // localhost reaches the same server under a different host name, so the cookie is expected
        // to be dropped while X-Test is kept.
        ShapeAdapter away = connect(base + "/to?" + base.replace("127.0.0.1", "localhost") + "/ok");
        away.addHeader("Cookie", "k=v");
        away.addHeader("X-Test", "v1");
        assertEquals(200, away.execute().getResponseCode());
        assertNull(away.findHeader("X-Cookie"));
        assertEquals("v1", away.findHeader("X-Echo"));
        try {
            connect(base + "/to?file:///etc/hostname").execute();
            fail();
        } catch (ProtocolException e) {
            assertEquals("Redirect to unsupported scheme: file", e.getMessage());
        }
    }

    @Test
    public void headRequestAndNonHttpConnections() throws Exception {
        ShapeAdapter head = connect(base + "/ok");
        // Returns true for HTTP; for a file: URL it returns false.
        assertTrue(head.setRequestMethodHEAD());
        head.execute();
        assertEquals(200, head.getResponseCode());
        assertEquals("HEAD", head.findHeader("X-Method"));

        File file = File.createTempFile("shape", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), "plain".getBytes(StandardCharsets.US_ASCII));
        ShapeAdapter local = connect(file.toURI().toString());
        assertFalse(local.setRequestMethodHEAD());
        assertSame(local, local.execute());
        // A non-HTTP connection has no status, so the code reads 0.
        assertEquals(0, local.getResponseCode());
        assertEquals("plain", read(local.getInputStream()));
    }

    @Test
    public void redirectLimitMissingLocationAndNotModified() throws Exception {
        // Ten hops are accepted; the eleventh fails with the hop count in the message.
        assertEquals(200, connect(base + "/r/10").execute().getResponseCode());
        try {
            connect(base + "/r/11").execute();
            fail();
        } catch (ProtocolException e) {
            assertEquals("Too many redirect requests: 11", e.getMessage());
        }
        try {
            connect(base + "/noloc").execute();
            fail();
        } catch (ProtocolException e) {
            assertEquals("Response code is 301 but can't find Location field", e.getMessage());
        }
        ShapeAdapter same = connect(base + "/same");
        assertEquals(304, same.execute().getResponseCode());
        // A 304 is not followed, so the URL stays the one requested.
        assertEquals(base + "/same", same.getUrl());
    }
}
