// Stand-in backend for the app (not the product's server): a small loopback HTTP server answering the app's API paths.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Entry point and HTTP layer. Requests come in form-encoded (multipart for the image upload, JSON
 * for the OCR stand-in) and go out as JSON: {"code":0,"message":"...","data":...}; any code other
 * than 0 is an error whose message the app shows. State lives in {@link Backend}, seeded from
 * /stubserver/seed.json on the class path.
 */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static volatile StubServer current;

    private final HttpServer http;
    private final ExecutorService pool;
    volatile Backend backend;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        backend = new Backend(baseUrlFor(http.getAddress().getPort()));
    }

    /** Starts a server on the loopback port (0 = a free one), with state fresh from the seed. */
    public static synchronized StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        current = s;
        System.out.println("Stub server listening on " + s.baseUrl());
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return baseUrlFor(port());
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        if (current == this) current = null;
    }

    /** Puts the running server back to the seed state. */
    public static synchronized void reset() {
        StubServer s = current;
        if (s != null) s.backend = new Backend(s.baseUrl());
    }

    /** The last SMS code made for this phone (what a person would read in the SMS), or null. */
    public static String lastSmsCode(String phone) {
        StubServer s = current;
        return s == null ? null : s.backend.lastSms(phone);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    }

    private static String baseUrlFor(int port) {
        return "http://127.0.0.1:" + port + "/";
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            Req req = new Req(path, ex.getRequestMethod());
            parseForm(ex.getRequestURI().getRawQuery(), req.fields);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            byte[] body = readAll(ex.getRequestBody());
            if (type.startsWith("multipart/")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), req);
            } else if (type.contains("json")) {
                Map<?, ?> m = GSON.fromJson(new String(body, StandardCharsets.UTF_8), Map.class);
                if (m != null) for (Map.Entry<?, ?> e : m.entrySet()) req.fields.put(String.valueOf(e.getKey()), Backend.str(e.getValue()));
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), req.fields);
            }
            String lower = path.toLowerCase();
            if (lower.startsWith("files/")) {
                Backend.Blob b;
                synchronized (this) {
                    b = backend.file(path.substring(6));
                }
                if (b == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, b.type, b.bytes);
            } else if (lower.startsWith("img/")) {
                send(ex, 200, "image/png", png(path));
            } else if (lower.endsWith("ocrapi/idcardocr")) {
                sendJson(ex, backend.ocr(req));
            } else if (backend.has(lower)) {
                Object data;
                Map<String, Object> out = new LinkedHashMap<>();
                try {
                    synchronized (this) {
                        data = backend.call(lower, req);
                    }
                    out.put("code", 0);
                    out.put("message", req.message);
                    out.put("data", data);
                } catch (Backend.Fail f) {
                    out.put("code", f.code);
                    out.put("message", f.getMessage());
                }
                sendJson(ex, out);
            } else if ("GET".equals(req.method)) {
                send(ex, 200, "text/html; charset=utf-8", backend.page(path, req).getBytes(StandardCharsets.UTF_8));
            } else {
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("code", 404);
                out.put("message", "接口不存在：" + path);
                sendJson(ex, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("code", 500);
            out.put("message", "服务器错误：" + e);
            sendJson(ex, out);
        } finally {
            ex.close();
        }
    }

    private static void sendJson(HttpExchange ex, Object o) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(bytes);
            os.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            if (!k.isEmpty()) into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    /** Splits a multipart body: parts with a file name become files, the rest form fields. */
    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int end = next - 2; // CRLF before the delimiter
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
            String name = attr(head, "name"), file = attr(head, "filename");
            if (file != null) {
                String ct = "application/octet-stream";
                for (String line : head.split("\r\n"))
                    if (line.toLowerCase().startsWith("content-type:")) ct = line.substring(13).trim();
                req.files.add(new Backend.Blob(ct, content));
            } else if (name != null) {
                req.fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] p, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (a[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A plain coloured square for the seed's picture addresses (photos, covers, banners). */
    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
        for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bo);
        return bo.toByteArray();
    }

    /** One request: its path, form fields (query, form body, multipart fields or JSON body) and files. */
    static final class Req {
        final String path, method;
        final Map<String, String> fields = new LinkedHashMap<>();
        final List<Backend.Blob> files = new ArrayList<>();
        String message = "操作成功";
        Backend.Row user;

        Req(String path, String method) {
            this.path = path;
            this.method = method;
        }

        /** The first non-empty value among the space-separated field names, or "". */
        String s(String names) {
            for (String n : names.split(" ")) {
                String v = fields.get(n);
                if (v != null && !v.trim().isEmpty() && !"null".equals(v)) return v.trim();
            }
            return "";
        }

        /** Like {@link #s} but fails with the message when no value is given. */
        String need(String names, String msg) {
            String v = s(names);
            if (v.isEmpty()) throw new Backend.Fail(msg);
            return v;
        }

        int i(String names, int def) {
            try {
                return Integer.parseInt(s(names));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }
}
