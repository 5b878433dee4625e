// Part of the stand-in for the app's platform server: one request as the handlers see it.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps one HttpExchange for the handlers: the constructor reads the method, the raw path and the
 * query fields into params, then the body fields of JSON bodies (non-primitive values kept as
 * their JSON text) or URL-encoded form bodies, so a body field replaces a query field of the same
 * name. It keeps the last token cookie it finds. A successful match fills parts, so part(i) works
 * only after it; the handlers read fields through p, num and has.
 */
class Req {
    final PlatformServer server;
    final HttpExchange exchange;
    final String method;
    final String path;
    /** Query fields and form (or JSON) body fields together, decoded. */
    final Map<String, String> params = new HashMap<>();
    /** The request's body as sent. */
    final byte[] body;
    /** The session token of the Cookie header, or null. */
    final String token;
    private String[] parts;

    Req(PlatformServer server, HttpExchange exchange) throws IOException {
        this.server = server;
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.path = exchange.getRequestURI().getRawPath();
        parseForm(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        body = readAll(exchange.getRequestBody());
        if (type != null && type.startsWith("application/json") && body.length > 0) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8))
                    .getAsJsonObject().entrySet()) {
                params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
        String found = null;
        List<String> cookies = exchange.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String cookie : cookies) {
                for (String pair : cookie.split(";")) {
                    String[] kv = pair.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals("token")) {
                        found = kv[1];
                    }
                }
            }
        }
        this.token = found;
    }

    private void parseForm(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            if (!kv[0].isEmpty()) {
                params.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    boolean match(String[] pattern) {
        String[] own = path.substring(1).split("/");
        if (own.length != pattern.length) {
            return false;
        }
        for (int i = 0; i < own.length; i++) {
            if (!pattern[i].equals("*") && !pattern[i].equals(own[i])) {
                return false;
            }
        }
        parts = own;
        return true;
    }

    /** Part i of the path (0 = "daoway"), decoded. */
    String part(int i) {
        return decode(parts[i]);
    }

    /** A field of the query or body; null when absent, "" when empty. */
    String p(String name) {
        return params.get(name);
    }

    String p(String name, String fallback) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    int num(String name, int fallback) {
        try {
            return Integer.parseInt(p(name, String.valueOf(fallback)).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    boolean has(String name) {
        String value = params.get(name);
        return value != null && !value.trim().isEmpty();
    }

    /** Whether the body is a multipart form (an upload). */
    boolean multipart() {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        return type != null && type.startsWith("multipart/form-data");
    }

    void setCookie(String token) {
        exchange.getResponseHeaders().add("Set-Cookie", "token=" + token + "; Path=/; HttpOnly");
    }

    /** The admin of the session cookie, or null. */
    JsonObject admin() {
        return server.sessionAdmin(this);
    }
}
