// Stand-in for the app's REST API (com.dallevan.server.VplayServices): HTTP, request parsing, routing, JSON helpers.
package apistandin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Serves the endpoints of VplayServices from in-memory state. start() binds a free local port and
 * returns the base URL ending in "/"; every start() has fresh state.
 */
public class ApiServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final int OPEN = 0, OPTIONAL = 1, USER = 2;

    final HttpServer http;
    final String base;
    final Catalogue cat;
    final Accounts acc;
    final UserData ud;
    private final List<Route> routes = new ArrayList<>();
    /** Uploaded files (profile pictures) by their name under /media/. */
    private final Map<String, Res> uploads = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer s = new ApiServer(port);
        System.out.println("API stand-in at " + s.base);
    }

    /** Starts a stand-in on a free port and returns its base URL, e.g. "http://127.0.0.1:40123/". */
    public static String start() {
        try {
            return new ApiServer(0).base;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        cat = new Catalogue(base);
        acc = new Accounts(this);
        ud = new UserData(this);
        acc.routes();
        cat.routes(this);
        ud.routes();
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-standin");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    // ---- routing

    static final class Route {
        final String method;
        final String[] parts;
        final int auth;
        final Function<Req, Object> handler;

        Route(String method, String pattern, int auth, Function<Req, Object> handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != parts.length) {
                return null;
            }
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    void on(String method, String pattern, int auth, Function<Req, Object> handler) {
        routes.add(new Route(method, pattern, auth, handler));
    }

    /** An answer other than the usual envelope: a status code with a JSON body, or raw bytes. */
    static final class Res {
        final int code;
        final Object json;
        final byte[] bytes;
        final String type;
        final Map<String, String> headers = new LinkedHashMap<>();

        Res(int code, Object json, byte[] bytes, String type) {
            this.code = code;
            this.json = json;
            this.bytes = bytes;
            this.type = type;
        }
    }

    static Res err(int code, String message) {
        return new Res(code, m("error", true, "status", "error", "statusCode", code, "message", message), null, null);
    }

    /** The envelope every response class reads: error/status/message/statusCode plus "response". */
    static Map<String, Object> ok(Object response) {
        return okMsg("Success", response);
    }

    static Map<String, Object> okMsg(String message, Object response) {
        Map<String, Object> map = m("error", false, "status", "success", "statusCode", 200, "message", message);
        if (response != null) {
            map.put("response", response);
        }
        return map;
    }

    /** Requests being answered, and when the last answer went out (System.nanoTime), for a host waiting on the app. */
    private static final java.util.concurrent.atomic.AtomicInteger ACTIVE = new java.util.concurrent.atomic.AtomicInteger();
    private static volatile long lastAnswer;

    public static boolean quietFor(long nanos) {
        return ACTIVE.get() == 0 && System.nanoTime() - lastAnswer >= nanos;
    }

    /**
     * False while a test has the network off: the stand-in is then unreachable (each request's connection
     * is dropped unanswered) and the paths asked for are kept in refused.
     */
    public static volatile boolean reachable = true;
    public static final List<String> refused = new java.util.concurrent.CopyOnWriteArrayList<>();

    private void handle(HttpExchange ex) throws IOException {
        if (!reachable) {
            refused.add(ex.getRequestURI().getPath());
            ex.close();
            return;
        }
        ACTIVE.incrementAndGet();
        try {
            answer(ex);
        } finally {
            lastAnswer = System.nanoTime();
            ACTIVE.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        Object out;
        try {
            Req r = new Req(ex);
            out = dispatch(r);
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = err(500, String.valueOf(e));
        }
        Res res = out instanceof Res ? (Res) out : new Res(200, out, null, null);
        byte[] body = res.bytes != null ? res.bytes : GSON.toJson(res.json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", res.type != null ? res.type : "application/json; charset=utf-8");
        res.headers.forEach(ex.getResponseHeaders()::set);
        ex.sendResponseHeaders(res.code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private Object dispatch(Req r) {
        if (r.method.equals("GET") && r.path.equals("media/radio.wav") && "1".equals(r.headers.get("icy-metadata"))) {
            return icy(wav("radio.wav".hashCode()), cat.radioNowPlaying());
        }
        if (r.method.equals("GET") && r.path.startsWith("media/")) {
            return media(r.path.substring(6));
        }
        String[] path = r.path.split("/");
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> vars = route.match(r.method, path);
            if (vars == null) {
                pathKnown |= route.parts.length == path.length && route.match(route.method, path) != null;
                continue;
            }
            r.vars = vars;
            String token = r.token();
            if (token != null) {
                r.user = acc.byToken(token);
                if (r.user == null && route.auth != OPEN) {
                    return err(401, "Unauthenticated.");
                }
            }
            if (route.auth == USER && r.user == null) {
                return err(401, "Unauthenticated.");
            }
            return route.handler.apply(r);
        }
        return err(pathKnown ? 405 : 404, "No route for " + r.method + " /" + r.path);
    }

    // ---- requests

    static final class Req {
        final String method;
        final String path;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        Map<String, String> vars = Collections.emptyMap();
        Accounts.Account user;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            String p = ex.getRequestURI().getRawPath();
            path = p.startsWith("/") ? p.substring(1) : p;
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), String.join(",", v)));
            parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = headers.getOrDefault("content-type", "");
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/")) {
                parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (type.startsWith("application/json") && body.length > 0) {
                Map<?, ?> json = GSON.fromJson(new String(body, StandardCharsets.UTF_8), Map.class);
                json.forEach((k, v) -> add(String.valueOf(k), String.valueOf(v)));
            }
        }

        private void add(String key, String value) {
            params.computeIfAbsent(key.trim(), k -> new ArrayList<>()).add(value);
        }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                add(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start += 2;
                int next = indexOf(body, delim, start);
                if (next < 0) {
                    break;
                }
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=")) {
                    files.put(name, content);
                } else {
                    add(name, new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = from; i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) {
                    if (a[i + j] != b[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        String token() {
            String h = headers.get("authorization");
            if (h == null) {
                return null;
            }
            for (String part : h.split(",")) {
                String t = part.trim().replaceFirst("^Bearer\\s*", "").trim();
                if (!t.isEmpty()) {
                    return t;
                }
            }
            return null;
        }

        /** A value from the path, the form or the query; null when absent. */
        String p(String key) {
            if (vars.containsKey(key)) {
                return vars.get(key);
            }
            List<String> v = params.get(key);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String p(String key, String def) {
            String v = p(key);
            return v == null || v.isEmpty() ? def : v;
        }

        int i(String key, int def) {
            try {
                return (int) Double.parseDouble(p(key).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        double d(String key, double def) {
            try {
                return Double.parseDouble(p(key).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        List<String> all(String key) {
            return params.getOrDefault(key, Collections.emptyList());
        }

        int page() {
            return Math.max(1, i("page", 1));
        }

        String lang() {
            return headers.getOrDefault("x-language-code", "en");
        }
    }

    // ---- JSON helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    /** One page of a list in the paginator shape the models read (current_page, data, last_page, total...). */
    static Map<String, Object> page(List<?> all, int page, int perPage, Object... extra) {
        int total = all.size();
        int last = Math.max(1, (total + perPage - 1) / perPage);
        int from = Math.min(total, (page - 1) * perPage);
        int to = Math.min(total, from + perPage);
        Map<String, Object> map = m(extra);
        map.put("current_page", page);
        map.put("data", new ArrayList<>(all.subList(from, to)));
        map.put("from", from + 1);
        map.put("to", to);
        map.put("last_page", last);
        map.put("per_page", perPage);
        map.put("total", total);
        map.put("path", "");
        map.put("first_page_url", "?page=1");
        map.put("last_page_url", "?page=" + last);
        map.put("next_page_url", page < last ? "?page=" + (page + 1) : null);
        map.put("prev_page_url", page > 1 ? "?page=" + (page - 1) : null);
        return map;
    }

    // ---- media: uploaded and generated

    /** Keeps an uploaded file as /media/<stem>.<its type, read from its bytes> and gives its URL. */
    String upload(String stem, byte[] bytes) {
        try {
            String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(bytes));
            String name = stem + "." + (type == null ? "bin" : type.substring(type.indexOf('/') + 1));
            uploads.put(name, new Res(200, null, bytes, type == null ? "application/octet-stream" : type));
            return cat.media(name);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Object media(String name) {
        if (uploads.containsKey(name)) {
            return uploads.get(name);
        }
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        int seed = name.hashCode();
        switch (ext) {
            case "png":
            case "jpg":
            case "jpeg":
                return new Res(200, null, image(seed), "image/png");
            case "mp3":
            case "wav":
                return new Res(200, null, wav(seed), "audio/wav");
            case "m3u8":
                String hls = hls(name.substring(0, name.length() - 5));
                return hls == null ? err(404, "No such stream.") : new Res(200, null, hls.getBytes(StandardCharsets.UTF_8), "application/vnd.apple.mpegurl");
            case "vtt":
                return new Res(200, null, "WEBVTT\n\n00:00.000 --> 00:02.000\n".concat(name).getBytes(StandardCharsets.UTF_8), "text/vtt");
            default:
                return new Res(200, null, ("stand-in media " + name).getBytes(StandardCharsets.UTF_8), "application/octet-stream");
        }
    }

    /** Bytes of audio between two ICY metadata blocks (a common Shoutcast/Icecast interval). */
    static final int ICY_METAINT = 8192;

    /**
     * A radio stream asked for ICY metadata ("Icy-MetaData: 1"), as Shoutcast and Icecast answer it:
     * header icy-metaint, then after every ICY_METAINT audio bytes a block (a length byte in units of 16,
     * then "StreamTitle='...';" padded with zeros) that names what plays.
     */
    private static Res icy(byte[] audio, String title) {
        byte[] text = ("StreamTitle='" + title.replace("'", "") + "';").getBytes(StandardCharsets.UTF_8);
        byte[] block = new byte[1 + (text.length + 15) / 16 * 16];
        block[0] = (byte) ((block.length - 1) / 16);
        System.arraycopy(text, 0, block, 1, text.length);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int at = 0; at < audio.length; at += ICY_METAINT) {
            out.write(audio, at, Math.min(ICY_METAINT, audio.length - at));
            if (at + ICY_METAINT <= audio.length) {
                out.write(block, 0, block.length);
            }
        }
        Res res = new Res(200, null, out.toByteArray(), "audio/wav");
        res.headers.put("icy-metaint", String.valueOf(ICY_METAINT));
        return res;
    }

    /**
     * HLS of video-<slug>: a master playlist with three variants, lowest first (-240p, -360p, -720p), each a media
     * playlist of 10-second .ts segments over the video's duration; a live video's playlist has no end tag.
     */
    private String hls(String stem) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("video-(.+?)(?:-(240|360|720)p)?").matcher(stem);
        Catalogue.Video v = m.matches() ? cat.video(m.group(1)) : null;
        if (v == null) {
            return null;
        }
        if (m.group(2) == null) {
            return "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=400000,RESOLUTION=426x240\n" + stem + "-240p.m3u8\n"
                    + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360\n" + stem + "-360p.m3u8\n"
                    + "#EXT-X-STREAM-INF:BANDWIDTH=2400000,RESOLUTION=1280x720\n" + stem + "-720p.m3u8\n";
        }
        boolean live = "live".equals(v.kind);
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:10\n");
        for (int t = 0; live ? t < 30 : t < v.duration; t += 10) {
            b.append("#EXTINF:").append(live ? 10 : Math.min(10, v.duration - t)).append(",\n").append(stem).append("-").append(t / 10).append(".ts\n");
        }
        return live ? b.toString() : b.append("#EXT-X-ENDLIST\n").toString();
    }

    /** A 16x16 PNG in a colour taken from the name, written without AWT. */
    private static byte[] image(int seed) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 16; y++) {
            raw.write(0);
            for (int x = 0; x < 16; x++) {
                raw.write(seed >> 16 ^ x * 8);
                raw.write(seed >> 8 ^ y * 8);
                raw.write(seed);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(16).putInt(16).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** One second of a sine tone as 8 kHz 16-bit mono WAV, pitch taken from the name. */
    private static byte[] wav(int seed) {
        int rate = 8000, n = rate;
        double freq = 220 + Math.floorMod(seed, 440);
        ByteBuffer b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n * 2).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        b.putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n * 2);
        for (int i = 0; i < n; i++) {
            b.putShort((short) (Math.sin(2 * Math.PI * freq * i / rate) * 8000));
        }
        return b.array();
    }
}
