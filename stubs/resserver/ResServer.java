// Stand-in for the app's resource server (tags, resource lists, template files), served on this
// machine from data.json and files/ beside this file. "{host}" in the data becomes the server's
// own address. Run it as the README says: resserver.ResServer [port] [dir]
package resserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class ResServer {
    public final HttpServer server;
    public final String host;
    private final File dir;
    private final JsonObject data;

    public ResServer(int port, File dir) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        host = "127.0.0.1:" + server.getAddress().getPort();
        String json = new String(Files.readAllBytes(new File(dir, "data.json").toPath()), StandardCharsets.UTF_8);
        data = new Gson().fromJson(json.replace("{host}", host), JsonObject.class);
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String[] parts = uri.getPath().split("/");
        String id = parts[parts.length - 1];
        if (uri.getPath().startsWith("/files/")) {
            File f = new File(dir, "files/" + id);
            send(ex, f.isFile() ? 200 : 404, f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0]);
            return;
        }
        Map<String, String> q = new HashMap<>();
        if (uri.getRawQuery() != null) {
            for (String kv : uri.getRawQuery().split("&")) {
                String[] p = kv.split("=", 2);
                q.put(p[0], p.length > 1 ? p[1] : "");
            }
        }
        String table = uri.getPath().startsWith("/api/tag/getChildTagList/") ? "tags"
                : uri.getPath().startsWith("/api/tag/getTagResourceList/") ? "resources" : null;
        JsonObject ret = new JsonObject();
        JsonArray all = table == null || !data.getAsJsonObject(table).has(id) ? null
                : data.getAsJsonObject(table).getAsJsonArray(id);
        if (all == null) {
            ret.addProperty("code", 1);
            ret.addProperty("msg", "no such list");
        } else {
            // Pages count from 1; page 0 is the first page too.
            int size = Integer.parseInt(q.getOrDefault("pageSize", "20"));
            int from = Math.max(Integer.parseInt(q.getOrDefault("page", "1")) - 1, 0) * size;
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(from + size, all.size()); i++) page.add(all.get(i));
            ret.addProperty("code", 0);
            ret.addProperty("msg", "success");
            ret.add("data", page);
        }
        send(ex, 200, ret.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        ResServer s = new ResServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
                new File(args.length > 1 ? args[1] : "stubs/resserver"));
        System.out.println("resource server on " + s.host);
    }
}
