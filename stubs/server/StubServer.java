/*
 * Stand-in of the app's backend server (the calls of util.ApiUtil.ApiService) for local runs
 * and tests. Plain JDK HTTP server plus Gson; every answer is the envelope
 * {"code":200,"msg":"...","data":...} (errors: {"code":4xx/500,"msg":...}), state is kept in
 * memory and seeded from /server/seed.json. SMS codes are printed on System.out.
 * Run: java -cp <classes>:<gson jar> server.StubServer PORT
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final int PAGE_SIZE = 10;

    interface Handler {
        Object handle(Req r);
    }

    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private record Route(String method, Pattern pattern, List<String> names, boolean auth, Handler handler) {
    }

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<Route> routes = new ArrayList<>();
    final String base;
    final Store db;

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stub server listening on " + s.base);
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    private StubServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + port() + "/";
        db = Store.load(base);
        AccountApi.register(this);
        ShopApi.register(this);
        WalletApi.register(this);
        DeviceApi.register(this);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code the server "sent" to this phone, or null. */
    public synchronized String lastCode(String phone) {
        return db.codes.get(phone);
    }

    // ---- routing ----

    void get(String path, boolean auth, Handler h) {
        route("GET", path, auth, h);
    }

    void post(String path, boolean auth, Handler h) {
        route("POST", path, auth, h);
    }

    private void route(String method, String path, boolean auth, Handler h) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        while (m.find()) names.add(m.group(1));
        routes.add(new Route(method, Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")), names, auth, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("files/") && ex.getRequestMethod().equals("GET")) {
                serveFile(ex, path);
                return;
            }
            Object answer;
            synchronized (this) {
                answer = dispatch(ex, path, body);
            }
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(answer).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> dispatch(HttpExchange ex, String path, byte[] body) {
        try {
            for (Route rt : routes) {
                Matcher mt = rt.pattern.matcher(path);
                if (!rt.method.equals(ex.getRequestMethod()) || !mt.matches()) continue;
                Req r = new Req(body, ex.getRequestHeaders().getFirst("Content-Type"));
                for (int i = 0; i < rt.names.size(); i++) r.params.put(rt.names.get(i), decode(mt.group(i + 1)));
                r.user = db.byToken(ex.getRequestHeaders().getFirst("jwttoken"));
                if (rt.auth && r.user == null) return envelope(401, "登录已失效，请重新登录", null);
                return envelope(200, "操作成功", rt.handler.handle(r));
            }
            return envelope(404, "接口不存在: " + ex.getRequestMethod() + " /" + path, null);
        } catch (ApiError e) {
            return envelope(e.code, e.getMessage(), null);
        } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
            return envelope(400, "请求参数错误", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return envelope(500, "服务器内部错误", null);
        }
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        return m("code", code, "msg", msg, "data", data);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
    }

    /** Uploaded files come back as stored; other .png/.html paths get a generated placeholder. */
    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = db.files.get(path);
        }
        if (bytes != null) {
            String type = path.endsWith(".png") ? "image/png" : path.endsWith(".gif") ? "image/gif" : "image/jpeg";
            send(ex, 200, type, bytes);
        } else if (path.endsWith(".png")) {
            BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.35f, 0.95f)));
            g.fillRect(0, 0, 240, 240);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            send(ex, 200, "image/png", out.toByteArray());
        } else if (path.endsWith(".html")) {
            send(ex, 200, "text/html;charset=UTF-8", "<html><body><p>分享页</p></body></html>".getBytes(UTF_8));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
        }
    }

    // ---- helpers for the area handlers ----

    static ApiError err(String msg) {
        return new ApiError(500, msg);
    }

    /** A JSON object from key/value pairs, in order. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** Page (from 1) of a list, PAGE_SIZE items per page. */
    static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** One request: path parameters, body (JSON, form or multipart) and the signed-in user, if any. */
    static final class Req {
        final Map<String, String> params = new HashMap<>();
        final byte[] body;
        final String contentType;
        Store.User user;
        private JsonElement json;

        Req(byte[] body, String contentType) {
            this.body = body;
            this.contentType = contentType == null ? "" : contentType;
        }

        String p(String name) {
            return params.get(name);
        }

        int pi(String name) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "参数错误: " + name);
            }
        }

        JsonElement json() {
            if (json == null) {
                String s = new String(body, UTF_8).trim();
                json = s.isEmpty() ? new JsonObject() : JsonParser.parseString(s);
            }
            return json;
        }

        JsonObject obj() {
            return json().isJsonObject() ? json().getAsJsonObject() : new JsonObject();
        }

        /** A body field as text (numbers too), null when missing. */
        String s(String name) {
            JsonElement e = obj().get(name);
            if (e == null || e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int i(String name, int def) {
            String v = s(name);
            return blank(v) ? def : (int) Double.parseDouble(v);
        }

        /** A body field holding a list of strings, or one comma-separated string. */
        List<String> strings(String name) {
            JsonElement e = obj().get(name);
            List<String> out = new ArrayList<>();
            if (e == null || e.isJsonNull()) return out;
            if (e.isJsonArray()) e.getAsJsonArray().forEach(x -> out.add(x.getAsString()));
            else for (String x : e.getAsString().split(",")) if (!blank(x)) out.add(x.trim());
            return out;
        }

        /** The body itself as a list of strings (a JSON array). */
        List<String> bodyStrings() {
            List<String> out = new ArrayList<>();
            if (json().isJsonArray()) json().getAsJsonArray().forEach(x -> out.add(x.getAsString()));
            return out;
        }

        /** A field of a form-urlencoded body. */
        String form(String name) {
            for (String pair : new String(body, UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), UTF_8).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), UTF_8);
                }
            }
            return null;
        }
    }
}
