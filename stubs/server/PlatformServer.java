// Stand-in for the app's platform server (the /daoway/rest and /im/rest services), which is not
// available here. A small in-memory server on the JDK's HttpServer, loaded from stubs/server/data.json
// (or the file named by the system property platform.data), answering the paths the app's jobs reach.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class PlatformServer {

    /** One path's work: reads the request, changes the state, returns the JSON envelope. */
    interface Handler {
        JsonObject handle(Req req);
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.substring(1).split("/");
            this.handler = handler;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final JsonObject state;
    private final List<Route> routes = new ArrayList<>();
    final long startTime;
    private java.nio.file.Path files;

    private PlatformServer(JsonObject state) throws IOException {
        this.state = state;
        // Whole minutes, so the times made from data.json have no milliseconds (paging cursors are
        // whole seconds).
        this.startTime = System.currentTimeMillis() / 60000 * 60000;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "platform-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
    }

    public static PlatformServer start() {
        try {
            String file = System.getProperty("platform.data", "stubs/server/data.json");
            String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
            PlatformServer server = new PlatformServer(JsonParser.parseString(text).getAsJsonObject());
            server.files = Paths.get(file).toAbsolutePath().getParent().resolve("files").normalize();
            for (String name : new String[]{"sessions", "verifyCodes", "imTokens", "devices"}) {
                server.state.add(name, new JsonObject());
            }
            AccountRoutes.registerFirst(server);
            ServiceRoutes.register(server);
            PriceDescRoutes.register(server);
            AccountRoutes.register(server);
            OrderRoutes.register(server);
            MoneyRoutes.register(server);
            TechRoutes.register(server);
            OrderWorkRoutes.register(server);
            TechOpsRoutes.register(server);
            ChatRoutes.register(server);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("platform server failed to start", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * The live state: data.json as changed by the requests, plus "sessions" (token to account),
     * "verifyCodes" (phone to last code), "imTokens" and "devices". Requests change it while holding
     * its lock, so read it inside synchronized (state()) when requests may be running.
     */
    public JsonObject state() {
        return state;
    }

    /** The last verification code sent to phone, or null. */
    public String lastCode(String phone) {
        synchronized (state) {
            JsonElement code = state.getAsJsonObject("verifyCodes").get(phone);
            return code == null ? null : code.getAsString();
        }
    }

    /** pattern: a path whose "*" parts match any one part, read back with Req.part(i). */
    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req req = new Req(this, ex);
            if (req.path.startsWith("/img/") && req.path.endsWith(".pdf")) {
                // Documents: the files held in "files" beside the data file, and no others.
                java.nio.file.Path held = files.resolve(req.path.substring(5)).normalize();
                if (held.startsWith(files) && Files.isRegularFile(held)) {
                    send(ex, 200, "application/pdf", Files.readAllBytes(held));
                } else {
                    send(ex, 404, "text/plain", ("no such file: " + req.path).getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            if (req.path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(req.path));
                return;
            }
            JsonObject answer = null;
            for (Route route : routes) {
                if (route.method.equals(req.method) && req.match(route.parts)) {
                    synchronized (state) {
                        answer = route.handler.handle(req);
                    }
                    break;
                }
            }
            int code = 200;
            if (answer == null) {
                code = 404;
                answer = error("资源不存在: " + req.path, 404);
            }
            // Images live on this server: stored as "/img/NAME.png", handed out as full addresses.
            String json = GSON.toJson(answer).replace("\"/img/", "\"" + baseUrl() + "/img/");
            send(ex, code, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- envelope ----

    static JsonObject ok(JsonElement data) {
        JsonObject json = new JsonObject();
        json.addProperty("status", "ok");
        if (data != null) {
            json.add("data", data);
        }
        return json;
    }

    static JsonObject error(String msg, int code) {
        JsonObject json = new JsonObject();
        json.addProperty("status", "error");
        json.addProperty("msg", msg);
        json.addProperty("code", code);
        return json;
    }

    static JsonObject error(String msg) {
        return error(msg, 0);
    }

    /** The answer to a call whose session is missing or over: the app signs out on code 403. */
    static JsonObject needLogin() {
        return error("登录已失效，请重新登录", 403);
    }

    // ---- state helpers ----

    JsonArray list(String name) {
        return state.getAsJsonArray(name);
    }

    JsonObject map(String name) {
        return state.getAsJsonObject(name);
    }

    /** The first record of list name whose key equals value, or null. */
    JsonObject find(String name, String key, String value) {
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && value.equals(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static boolean flag(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** A new session for the given admins (the first one is the current one); returns its token. */
    String newSession(List<String> adminIds) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject session = new JsonObject();
        JsonArray admins = new JsonArray();
        adminIds.forEach(admins::add);
        session.add("admins", admins);
        session.addProperty("adminId", adminIds.get(0));
        map("sessions").add(token, session);
        return token;
    }

    /** The admin record of the request's session cookie, or null when there is none. */
    JsonObject sessionAdmin(Req req) {
        JsonObject session = session(req);
        return session == null ? null : find("admins", "id", str(session, "adminId"));
    }

    JsonObject session(Req req) {
        return req.token == null ? null : map("sessions").getAsJsonObject(req.token);
    }

    // ---- a tiny PNG (8x8, one color taken from the name) ----

    private static byte[] png(String name) throws IOException {
        int rgb = name.hashCode() & 0xFFFFFF;
        byte[] raw = new byte[8 * (1 + 8 * 3)];
        for (int y = 0, i = 0; y < 8; y++) {
            raw[i++] = 0;
            for (int x = 0; x < 8; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[512];
        int n = deflater.deflate(buf);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(8).putInt(8).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", java.util.Arrays.copyOf(buf, n));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(typeBytes);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
