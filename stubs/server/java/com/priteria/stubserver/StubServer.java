/*
 * Stand-in for the app's backend (its real servers cannot be had): a small in-process HTTP server on
 * 127.0.0.1 over the in-memory Store seeded from stubs/server/seed.json. It routes on the endpoint path
 * (the last two segments, e.g. "user/loginByPassword", whatever prefix the real base URL had), parses
 * query, form and multipart parameters, stores uploaded files and serves them under files/, beside the
 * placeholder pictures that the seed names (stubs/server/files).
 * Endpoints live in small modules (UserApi, ShopApi, ...) that register one handler per path with on().
 * The chat/push/live sockets (4-byte big-endian length + UTF-8 JSON frames) run beside the HTTP
 * server here, over the same Store.
 */
package com.priteria.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {

    /** One endpoint: answers a request with a bean-shaped object (usually from ok()/fail()). */
    public interface Api {
        Object call(Req q) throws Exception;
    }

    /** A request's parameters (query, form and multipart fields) and its uploaded files. */
    public static final class Req {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, File> files = new HashMap<>();

        Req(String path) {
            this.path = path;
        }

        public String str(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int num(String name, int def) {
            try {
                return Integer.parseInt(str(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The signed-in user named by the token, or null. */
        public JsonObject user() {
            return store.userByToken(str("token"));
        }

        /** The signed-in user; a request without a known token is answered with fail(code 99). */
        public JsonObject me() {
            JsonObject u = user();
            if (u == null) throw new NotSignedIn();
            return u;
        }
    }

    static final class NotSignedIn extends RuntimeException {
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Map<String, Api> ROUTES = new HashMap<>();
    static Store store;
    private static String baseUrl;
    private static File fileDir;

    private StubServer() {
    }

    /** Registers the handler of an endpoint path such as "user/load". */
    public static void on(String path, Api api) {
        ROUTES.put(path, api);
    }

    public static synchronized String start() {
        if (baseUrl != null) return baseUrl;
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            fileDir = Files.createTempDirectory("stubserver-files").toFile();
            store = new Store(baseUrl);
            UserApi.register();
            ShopApi.register();
            HomeApi.register();
            SearchApi.register();
            CatalogApi.register();
            FashionApi.register();
            AfterSaleApi.register();
            PresaleApi.register();
            LiveApi.register();
            MineApi.register();
            ChatSocket.start();
            ChatApi.register();
            server.createContext("/", StubServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("meneotime.server", baseUrl);
        return baseUrl;
    }

    public static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("msg", "");
        if (data != null) o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    public static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("msg", msg);
        return o;
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        int files = path.indexOf("/files/");
        if (files >= 0) {
            String name = new File(path.substring(files + 7)).getName();
            File f = new File(fileDir, name);
            // an uploaded file, else one of the seed's placeholder pictures (stubs/server/files, on the class path)
            InputStream seeded = f.isFile() ? null : StubServer.class.getResourceAsStream("/files/" + name);
            out = f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0];
            if (seeded != null) try (InputStream in = seeded) {
                out = readAll(in);
            }
            status = f.isFile() || seeded != null ? 200 : 404;
            String guessed = java.net.URLConnection.guessContentTypeFromName(name);
            type = guessed != null ? guessed : "application/octet-stream";
        } else {
            Req q = new Req(path);
            parse(q, ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("multipart/")) multipart(q, body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""));
            else parse(q, new String(body, StandardCharsets.UTF_8));
            Object reply;
            try {
                reply = route(q);
            } catch (NotSignedIn e) {
                JsonObject f = fail("请先登录");
                f.addProperty("code", 99);
                reply = f;
            } catch (Exception e) {
                reply = fail(String.valueOf(e));
            }
            out = reply instanceof byte[] ? (byte[]) reply
                    : (reply instanceof String ? (String) reply : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Object route(Req q) throws Exception {
        String[] seg = q.path.replaceAll("/+$", "").split("/");
        String last = seg[seg.length - 1];
        Api api = seg.length > 1 ? ROUTES.get(seg[seg.length - 2] + "/" + last) : null;
        if (api == null) api = ROUTES.get(last);
        if (api == null && !q.files.isEmpty()) api = ROUTES.get("upload");
        if (api == null && q.params.containsKey("unique_identy")) api = ROUTES.get("clipboard");
        if (api == null) return fail("no such endpoint: " + q.path);
        synchronized (store) {
            return api.call(q);
        }
    }

    /** Stores an uploaded file and answers its URL. */
    static String storeFile(File tmp, String name) throws IOException {
        String ext = name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')) : "";
        File f = File.createTempFile("upload", ext, fileDir);
        Files.move(tmp.toPath(), f.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        return baseUrl + "files/" + f.getName();
    }

    private static void parse(Req q, String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            q.params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).trim(),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(Req q, byte[] body, String boundary) throws IOException {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            String name = attr(headers, "name");
            String fileName = attr(headers, "filename");
            if (name == null) continue;
            if (fileName == null) {
                q.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                File f = File.createTempFile("part", ".tmp", fileDir);
                Files.write(f.toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
                q.files.put(name, f);
                q.params.put(name, fileName);
            }
        }
    }

    private static String attr(String headers, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }
}
