// Stand-in for the app's API server ("<host>/index.php/api"), which cannot be had here. It answers
// the form POSTs of com.aldalix.api.ApiClient with {status, result, data} from state kept in memory
// and from the read-only data file beside it, and serves the uploaded images, avatars and the
// plain pages the settings link to. Built on the JDK's own HTTP server; binds 127.0.0.1 only.
package com.aldalix.apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {
    static final String PREFIX = "/index.php/api";

    interface Handler {
        Object handle(Call c) throws Exception;
    }

    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;

    public ApiServer() {
        this("stubs/api-server/data.json");
    }

    public ApiServer(String dataFilePath) {
        store = new Store(dataFilePath);
        AccountApi.register(this);
        SocialApi.register(this);
        PondApi.register(this);
        TrendApi.register(this);
        PublicApi.register(this);
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Starts on 127.0.0.1 at the port (0 = any free one) and returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** The plain SMS code last sent to a phone (the one the console prints), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            String[] sent = store.sms.get(phone);
            return sent == null ? null : sent[0];
        }
    }

    /** The push id last sent (/user_token/add) for a user id, or null. */
    public String pushToken(String uid) {
        synchronized (store) {
            return store.pushTokens.get(uid);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = new ApiServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in at http://127.0.0.1:" + port + PREFIX);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(PREFIX)) path = path.substring(PREFIX.length());
            String root = "http://" + ex.getRequestHeaders().getFirst("Host");
            String base = root + PREFIX;
            Map<String, String> form = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), form);
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), form);
            if (ex.getRequestMethod().equals("GET")) {
                serveFile(ex, path, form, base);
                return;
            }
            Handler handler = routes.get(path);
            JSONObject reply = new JSONObject();
            if (handler == null) {
                reply.put("status", 0).put("result", "接口不存在: " + path).put("data", "");
            } else {
                synchronized (store) {
                    try {
                        Object data = handler.handle(new Call(store, form));
                        reply.put("status", 1).put("result", "操作成功").put("data", data == null ? "" : data);
                    } catch (ApiError e) {
                        reply.put("status", e.status).put("result", e.getMessage()).put("data", "");
                    }
                }
            }
            send(ex, handler == null ? 404 : 200, "application/json; charset=utf-8",
                    reply.toString().replace(Store.BASE, base).replace("{root}", root).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** GET /img/<id> (uploads and data-file images), /user/avatar_img?uid=, /page/<name>, and the shop's home page at /. */
    private void serveFile(HttpExchange ex, String path, Map<String, String> form, String base) throws IOException {
        synchronized (store) {
            String fileId = null;
            if (path.startsWith("/img/")) {
                fileId = path.substring("/img/".length());
            } else if (path.equals("/user/avatar_img")) {
                JSONObject u = Store.byId(store.users, form.get("uid") == null ? "" : form.get("uid"));
                String img = u == null ? "" : u.optString("img");
                if (img.contains("/img/")) {
                    fileId = img.substring(img.lastIndexOf("/img/") + "/img/".length());
                } else if (img.startsWith("http")) {
                    ex.getResponseHeaders().add("Location", img);
                    send(ex, 302, "text/plain", new byte[0]);
                    return;
                }
            } else if (path.startsWith("/page/") || path.equals("/")) {
                String name = path.equals("/") ? "shop" : path.substring("/page/".length());
                String html = store.data.optJSONObject("pages").optString(name, null);
                if (html != null) {
                    send(ex, 200, "text/html; charset=utf-8", ("<html><meta charset=\"utf-8\"><body>"
                            + html.replace(Store.BASE, base) + "</body></html>").getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            byte[] bytes = fileId == null ? null : store.files.get(fileId);
            if (bytes == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, store.fileTypes.get(fileId), bytes);
            }
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
