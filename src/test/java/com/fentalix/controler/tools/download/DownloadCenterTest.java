/*
 * Exercises DownloadCenter's HTTP handling against a JDK HttpServer on a free local port, with
 * DaowayApplication.BASE_URL pointed at it. handle records each request under its path in seen,
 * then answers by path with a JSON envelope, an error, an HTML page or an ECDH and AES-GCM
 * encrypted envelope. run and login start a request, and await runs the main looper until a
 * listener fills an AtomicReference. Tests compare that text with what seen recorded. setUp and
 * tearDown reset the server, base URL and server public key around each test.
 */
package com.fentalix.controler.tools.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.Base64;

import com.android.application.DaowayApplication;
import com.android.bean.User;
import com.android.control.manager.UserManager;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.time.Duration;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** HTTP layer against a local server: form fields, cookie, JSON envelope, errors, encryption. */
@RunWith(RobolectricTestRunner.class)
public class DownloadCenterTest {
    private HttpServer server;
    private String baseUrl;
    private Context context;
    private KeyPair serverKeys;
    /** last request seen per path: method, query, form fields, headers */
    private final Map<String, Map<String, String>> seen = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Each test gets a fresh P-256 key pair. Its public half is sent in encrypted answers, and
        // its private half is used in aesKey.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        serverKeys = generator.generateKeyPair();
        // Port 0 lets the system choose a free port; the real one is read back for baseUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        DaowayApplication.BASE_URL = baseUrl;
    }

    @After
    public void tearDown() {
        server.stop(0);
        DaowayApplication.setServerPublicKey(null);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        Map<String, String> req = new TreeMap<>();
        req.put("@method", ex.getRequestMethod());
        // A request without a query is recorded as the text "null".
        req.put("@query", String.valueOf(ex.getRequestURI().getRawQuery()));
        req.put("@body", body);
        // Headers and request facts are stored under "@" keys so they stay apart from form fields;
        // the signature test skips every "@" key.
        for (String h : new String[]{"Cookie", "publickey", "timestamp", "sigin", "Content-Type"}) {
            req.put("@" + h, ex.getRequestHeaders().getFirst(h));
        }
        // Only URL-encoded bodies are parsed into fields, because multipart bodies begin with
        // their "--" boundary. A pair without "=" gets an empty value.
        if (!body.isEmpty() && !body.startsWith("--")) {
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                req.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        seen.put(path, req);
        int code = 200;
        String type = "application/json;charset=utf-8";
        String answer;
        if (path.equals("/daoway/rest/users/login")) {
            // Only the password "right" succeeds and sets the token cookie; any other password
            // gets an error envelope with code 1001.
            if ("right".equals(req.get("password"))) {
                ex.getResponseHeaders().add("Set-Cookie", "token=tk123; Path=/; HttpOnly");
                answer = "{\"status\":\"ok\",\"data\":{\"userId\":\"u1\",\"id\":\"a1\",\"nick\":\"shop\"}}";
            } else {
                answer = "{\"status\":\"error\",\"msg\":\"密码错误\",\"code\":1001}";
            }
        } else if (path.equals("/daoway/rest/permissions/menu_list")) {
            answer = "{\"status\":\"ok\",\"data\":{}}";
        } else if (path.equals("/t/missing")) {
            code = 404;
            answer = "{\"status\":\"error\",\"msg\":\"没有这个\",\"code\":44}";
        } else if (path.equals("/t/html")) {
            code = 403;
            type = "text/html";
            answer = "<html><head><title>Forbidden here</title></head></html>";
        } else if (path.equals("/t/secret")) {
            // The answer is encrypted for the key the client sent in its publickey header.
            answer = encrypted(req.get("@publickey"), "{\"status\":\"ok\",\"data\":{\"secret\":42}}");
        } else {
            answer = "{\"status\":\"ok\",\"data\":{\"path\":\"" + path + "\"}}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", type);
        // The exact byte length is sent as the content length before the body is written.
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * ECDH between the server's private key and the client's Base64 X.509 public key. The shared
     * secret is hashed with SHA-256 into a 32-byte key, which the tests use for both AES and HMAC.
     */
    private byte[] aesKey(String clientPublicKey) throws Exception {
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(serverKeys.getPrivate());
        agreement.doPhase(KeyFactory.getInstance("EC").generatePublic(
                new X509EncodedKeySpec(Base64.decode(clientPublicKey, Base64.DEFAULT))), true);
        return MessageDigest.getInstance("SHA-256").digest(agreement.generateSecret());
    }

    private String encrypted(String clientPublicKey, String envelope) {
        try {
            // A random 12-byte IV and a 128-bit GCM tag. The IV is prepended to the ciphertext and
            // tag, then sent Base64 without line breaks beside encrypt 1 and the server's public
            // key. A missing or malformed client key fails as a RuntimeException.
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey(clientPublicKey), "AES"), new GCMParameterSpec(128, iv));
            byte[] ct = cipher.doFinal(envelope.getBytes(StandardCharsets.UTF_8));
            byte[] all = new byte[iv.length + ct.length];
            System.arraycopy(iv, 0, all, 0, iv.length);
            System.arraycopy(ct, 0, all, iv.length, ct.length);
            return new JSONObject().put("encrypt", 1)
                    .put("publickey", Base64.encodeToString(serverKeys.getPublic().getEncoded(), Base64.NO_WRAP))
                    .put("data", Base64.encodeToString(all, Base64.NO_WRAP)).toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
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

    /** Runs the main looper (and its delayed posts) until the result is there, at most 20 s. */
    private static <T> T await(AtomicReference<T> result) {
        // Up to 400 rounds, each advancing 100 ms of looper time and sleeping 50 ms of real time
        // so the network threads can post their answers. An interrupt only ends one sleep early.
        // With no answer, the test fails with "no answer arrived".
        for (int i = 0; i < 400 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
            }
        }
        assertNotNull("no answer arrived", result.get());
        return result.get();
    }

    /** Starts a task and returns "ok:<json>" or "fail:<msg>|<code>|<flag>". */
    private String run(DownloadTask task) {
        // Either listener callback fills the reference, and the flattened text lets a test compare
        // the whole outcome in one assertEquals.
        AtomicReference<String> result = new AtomicReference<>();
        DownloadCenter.getInstance(context).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {
                result.set("ok:" + json);
            }

            @Override
            public void onFail(String msg, int code, boolean flag) {
                result.set("fail:" + msg + "|" + code + "|" + flag);
            }
        });
        return await(result);
    }

    private DownloadTask task(String path, RequestParams params, int cookieStatus) {
        DownloadTask task = new DownloadTask();
        task.mUrl = baseUrl + path;
        task.requestParams = params;
        task.mTag = path;
        // nanoTime keeps ids unique when one path is requested twice. All tasks share one cookie
        // path, so a cookie saved by one request can be sent by a later one.
        task.mId = path + System.nanoTime();
        // The tests use 1 on the login that receives the cookie, 2 on requests that must send it
        // back and 0 elsewhere.
        task.cookieStatus = cookieStatus;
        task.cookiePath = "testcookie";
        return task;
    }

    @Test
    public void formPostSavesCookieAndSendsItLater() {
        RequestParams params = new RequestParams();
        params.setPost(true);
        // A space and non-ASCII letters check that the form encoding decodes back unchanged on the
        // server.
        params.addBodyParameter("user_name", "张 三");
        params.addBodyParameter("password", "right");
        String answer = run(task("/daoway/rest/users/login", params, 1));
        assertTrue(answer, answer.startsWith("ok:") && answer.contains("\"userId\":\"u1\""));
        Map<String, String> req = seen.get("/daoway/rest/users/login");
        assertEquals("POST", req.get("@method"));
        assertEquals("张 三", req.get("user_name"));
        assertEquals("right", req.get("password"));
        // The client sends its public key header even on a plain request.
        assertNotNull(req.get("@publickey"));

        // The query stays in the url, while seen is keyed by path alone, so the request is found
        // under "/t/any".
        assertTrue(run(task("/t/any?x=1", null, 2)).startsWith("ok:"));
        assertEquals("token=tk123", seen.get("/t/any").get("@Cookie"));
        assertTrue(seen.get("/t/any").get("@query").contains("x=1"));
    }

    @Test
    public void errorAnswersArriveAsFailures() {
        // A JSON error gives its msg, its envelope code and true. An HTML error gives its title
        // text, -4 and false.
        assertEquals("fail:没有这个|44|true", run(task("/t/missing", null, 0)));
        assertEquals("fail:Forbidden here|-4|false", run(task("/t/html", null, 0)));
    }

    @Test
    public void unreachableServerFailsWithConnectError() throws IOException {
        int port;
        // The socket is bound to take a free port and then closed, so nothing listens there and
        // the connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }
        DownloadTask task = task("/x", null, 0);
        task.mUrl = "http://127.0.0.1:" + port + "/x";
        assertEquals("fail:连接失败|-4|false", run(task));
    }

    @Test
    public void uploadSendsFilePartAndFieldsInQuery() throws IOException {
        File file = new File(context.getCacheDir(), "pic.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("JPEGDATA".getBytes(StandardCharsets.UTF_8));
        }
        RequestParams params = new RequestParams();
        params.addBodyParameter("type", "face");
        params.addBodyParameter("file", file);
        // Fields go into the query while the body carries the multipart file part under its file
        // name.
        String answer = run(task("/t/upload", params, 2));
        assertTrue(answer, answer.startsWith("ok:"));
        Map<String, String> req = seen.get("/t/upload");
        assertTrue(req.get("@Content-Type"), req.get("@Content-Type").startsWith("multipart/form-data;boundary="));
        assertTrue(req.get("@query").contains("type=face"));
        assertTrue(req.get("@body").contains("name=\"file\"; filename=\"pic.jpg\""));
        assertTrue(req.get("@body").contains("JPEGDATA"));
    }

    @Test
    public void encryptedAnswerIsDecryptedAndLaterRequestsAreSigned() throws Exception {
        // The first exchange gives the server the client's key and the client the server's key,
        // and the decrypted envelope must equal the plain one.
        String answer = run(task("/t/secret", null, 0));
        assertEquals("ok:{\"status\":\"ok\",\"data\":{\"secret\":42}}", answer);

        RequestParams params = new RequestParams();
        params.setPost(true);
        params.addBodyParameter("b", "2");
        params.addBodyParameter("a", "1 1");
        assertTrue(run(task("/t/signed", params, 0)).startsWith("ok:"));
        // What the server checks: non-empty form fields sorted by name, decoded, then "&timestamp=<header>".
        Map<String, String> req = seen.get("/t/signed");
        // seen is a TreeMap, so fields come out sorted by name: a, then b. Empty values and "@"
        // keys are left out, and "1 1" appears decoded.
        StringBuilder source = new StringBuilder();
        for (Map.Entry<String, String> field : req.entrySet()) {
            if (!field.getKey().startsWith("@") && !field.getValue().isEmpty()) {
                source.append(source.length() > 0 ? "&" : "").append(field.getKey()).append('=').append(field.getValue());
            }
        }
        assertTrue(source.toString(), source.toString().contains("a=1 1&b=2"));
        source.append("&timestamp=").append(req.get("@timestamp"));
        Mac mac = Mac.getInstance("HmacSHA256");
        // The HMAC key is derived the same way as the AES key, from the publickey header of this
        // same request.
        mac.init(new SecretKeySpec(aesKey(req.get("@publickey")), "HmacSHA256"));
        String expected = Base64.encodeToString(mac.doFinal(source.toString().getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        assertEquals(expected, req.get("@sigin"));
    }

    // ---- through the app's login ----

    private String login(String password) {
        AtomicReference<String> result = new AtomicReference<>();
        UserManager.getInstance(context).login("shop", password, new UserManager.LoginListener() {
            @Override
            public void onSuccess(User user) {
                result.set("ok:" + user.getUserId() + "/" + user.getId());
            }

            @Override
            public void onFail(String errno, int errCode, boolean needLogin) {
                result.set("fail:" + errno + "|" + errCode + "|" + needLogin);
            }
        });
        return await(result);
    }

    @Test
    public void loginThroughUserManager() {
        // UserManager adds from=super, then requests menu_list with the new userId, and keeps the
        // cookie's token value.
        assertEquals("ok:u1/a1", login("right"));
        Map<String, String> req = seen.get("/daoway/rest/users/login");
        assertEquals("shop", req.get("user_name"));
        assertEquals("right", req.get("password"));
        assertEquals("super", req.get("from"));
        assertTrue(seen.get("/daoway/rest/permissions/menu_list").get("@query").contains("userId=u1"));
        assertEquals("tk123", DaowayApplication.getToken());
    }

    @Test
    public void loginErrorAndUnreachableServer() throws IOException {
        // A wrong password reports the server's message, but as code 0 rather than 1001, with
        // needLogin true.
        assertEquals("fail:密码错误|0|true", login("wrong"));
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            // The base URL points at a port that was closed straight after binding; through
            // UserManager the failure reports code 0, unlike DownloadCenter's -4.
            DaowayApplication.BASE_URL = "http://127.0.0.1:" + socket.getLocalPort();
        }
        assertEquals("fail:连接失败|0|false", login("right"));
    }
}
