// Stand-in for the app's backend server, written from the app's callers (not from any server code).
// The HTTP side: POST /router/rest (method=<Service.call>), the multipart upload, the stored files,
// the pictures the seed data names (/seed/..., drawn here), and a 200 page for every other path.
// Settings come from the constructor map, else from system
// properties "stub.server.<key>", else from defaults: port (0 = any free port), bind (127.0.0.1),
// uploadDir (a new temp folder), seed (stubs/server/seed-data.txt), appVersion (0.0.1),
// appForced (0), apkFile (the offered apk, served under /download/; unset = none, its download fails),
// prosodyctl (unset = no chat accounts), xmppDomain (im.service.example; unset = no
// notices, see Notices), xmppHost and xmppPort (the chat server), pageBase (this server's own address).
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

public final class StubServer {
    static final int OK = 10000;
    static final int REFUSED = 10001;      // the request breaks a rule (wrong code, meal full, ...)
    static final int MISSING = 10002;      // a required parameter is missing
    static final int UNKNOWN = 10003;      // no such method
    static final int NOT_FOUND = 10004;    // no such user / meal / show / coupon ...
    static final int ERROR = 10005;        // a bug in this stand-in

    /** A failure answer: {"status": status, "info": info, "data": {}}; the app shows info. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String info;

        Fail(int status, String info) {
            super(info);
            this.status = status;
            this.info = info;
        }
    }

    /** The parameters of one call; a handler may replace info (the success text). */
    static final class Req {
        final Map<String, String> p;
        String info = "成功";

        Req(Map<String, String> p) {
            this.p = p;
        }

        String opt(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        String need(String k) {
            String v = opt(k);
            if (v.trim().isEmpty()) throw new Fail(MISSING, "缺少参数 " + k);
            return v;
        }

        int num(String k, int def) {
            try {
                return Integer.parseInt(opt(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** One page of all: page number from pageKey (1-based), size from pageSize or rows (default 10). */
        <T> List<T> page(List<T> all, String pageKey) {
            int page = Math.max(1, num(pageKey, 1));
            int size = Math.min(100, Math.max(1, num("pageSize", num("rows", 10))));
            int from = Math.min(all.size(), (page - 1) * size);
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    private final Map<String, String> settings;
    private final Map<String, Handler> methods = new HashMap<>();
    final Store store = new Store();
    final Notices notices = new Notices(this);
    final Path uploadDir;
    volatile String appVersion;
    private HttpServer http;
    private ExecutorService pool;

    public StubServer(Map<String, String> settings) throws IOException {
        this.settings = new HashMap<>(settings);
        String dir = setting("uploadDir", "");
        uploadDir = dir.isEmpty() ? Files.createTempDirectory("stub-server-uploads") : Paths.get(dir);
        Files.createDirectories(uploadDir);
        appVersion = setting("appVersion", "0.0.1");
        store.notices = notices;
        store.load(seedFile());
        Accounts accounts = new Accounts(this, store);
        accounts.register();
        Meals meals = new Meals(this, store);
        meals.register();
        new Shows(this, store).register();
        new Coupons(this, store).register();
        new Misc(this, store).register();
        for (String[] u : store.seedUsers) accounts.seedUser(u[0], u[1], u[2], Integer.parseInt(u[3]));
        for (String[] m : store.seedMeals) meals.seed(m);
    }

    public StubServer(int port) throws IOException {
        this(Map.of("port", String.valueOf(port)));
    }

    /** A setting: the constructor map, else the system property stub.server.KEY, else def. */
    String setting(String key, String def) {
        String v = settings.get(key);
        if (v == null) v = System.getProperty("stub.server." + key);
        return v == null ? def : v;
    }

    private Path seedFile() throws IOException {
        String s = setting("seed", "");
        List<String> tries = s.isEmpty() ? List.of("stubs/server/seed-data.txt", "seed-data.txt", "server/seed-data.txt") : List.of(s);
        for (String t : tries) if (Files.isRegularFile(Paths.get(t))) return Paths.get(t);
        throw new IOException("seed data file not found (tried " + tries + "); set -Dstub.server.seed=<path>");
    }

    /** Registers a method; the service part is matched without regard to case (shakeRiceOutService too). */
    void on(String name, Handler h) {
        methods.put(key(name), h);
    }

    private static String key(String method) {
        int dot = method.indexOf('.');
        return dot < 0 ? method : method.substring(0, dot).toLowerCase(Locale.ROOT) + method.substring(dot);
    }

    // ---- lifecycle ----

    public synchronized StubServer start() throws IOException {
        String bind = setting("bind", "127.0.0.1");
        int port = Integer.parseInt(setting("port", "0"));
        http = HttpServer.create(new InetSocketAddress(bind, port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    /** The port actually bound (useful with port 0). */
    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://" + http.getAddress().getHostString() + ":" + port();
    }

    /** Base of the web pages this server hands out (the greens shake url). */
    String pageBase() {
        return setting("pageBase", baseUrl());
    }

    public void setAppVersion(String version) {
        appVersion = version;
    }

    /** The last SMS code sent to mobile, or null (the same code is written to stderr). */
    public String smsCode(String mobile) {
        synchronized (store) {
            String[] c = store.smsCodes.get(mobile);
            return c == null ? null : c[0];
        }
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            String verb = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            if (path.endsWith("/router/rest")) api(ex);
            else if (path.endsWith("/uploadFile/upload") && verb.equals("POST")) upload(ex);
            else if (path.startsWith("/files/") && !verb.equals("POST")) file(ex, path);
            else if (path.startsWith("/download/") && !verb.equals("POST")) apk(ex);
            else if (path.startsWith("/seed/") && !verb.equals("POST")) seedPicture(ex, path);
            else if (verb.equals("GET") || verb.equals("HEAD")) page(ex, path);
            else send(ex, 404, "text/plain; charset=UTF-8", ("no such path " + path).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain; charset=UTF-8", e.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the client went away
            }
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        Forms.parseUrlEncoded(ex.getRequestURI().getRawQuery(), fields);
        byte[] body = readAll(ex.getRequestBody());
        String boundary = Forms.boundary(ex.getRequestHeaders().getFirst("Content-Type"));
        if (boundary != null) Forms.parseMultipart(body, boundary, fields, new HashMap<>());
        else Forms.parseUrlEncoded(new String(body, StandardCharsets.UTF_8), fields);

        String method = fields.getOrDefault("method", "");
        Map<String, Object> reply;
        try {
            Handler h = methods.get(key(method));
            if (method.isEmpty()) throw new Fail(MISSING, "缺少参数 method");
            if (h == null) throw new Fail(UNKNOWN, "未知的接口 " + method);
            Req r = new Req(fields);
            Object data;
            synchronized (store) {
                data = h.handle(r);
            }
            reply = Json.obj("status", OK, "info", r.info, "data", data == null ? Json.obj() : data);
        } catch (Fail f) {
            reply = Json.obj("status", f.status, "info", f.info, "data", Json.obj());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Json.obj("status", ERROR, "info", "服务器内部错误", "data", Json.obj());
        }
        log(method + " " + reply.get("status") + (OK == (Integer) reply.get("status") ? "" : " " + reply.get("info")));
        send(ex, 200, "application/json; charset=UTF-8", Json.write(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void upload(HttpExchange ex) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        Map<String, Forms.Part> files = new LinkedHashMap<>();
        String boundary = Forms.boundary(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = readAll(ex.getRequestBody());
        if (boundary != null) Forms.parseMultipart(body, boundary, fields, files);
        Forms.Part part = files.get("uploadFile");
        Map<String, Object> reply;
        if (part == null) {
            reply = Json.obj("status", MISSING, "info", "缺少参数 uploadFile", "data", Json.obj());
        } else {
            String ext = extension(part.fileName);
            String name;
            synchronized (store) {
                name = System.currentTimeMillis() + "-" + store.nextId() + (ext.isEmpty() ? "" : "." + ext);
            }
            Files.write(uploadDir.resolve(name), part.bytes);
            String url = "/files/" + name;
            boolean image = Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp").contains(ext);
            reply = Json.obj("status", OK, "info", "上传成功", "data", Json.obj(
                    "url", url, "coverUrl", image ? url : "", "name", part.fileName, "format", ext,
                    "size", String.valueOf(part.bytes.length), "duration", ""));
        }
        log("upload " + reply.get("status") + (part == null ? "" : " " + part.fileName + " (" + part.bytes.length + " bytes)"));
        send(ex, 200, "application/json; charset=UTF-8", Json.write(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange ex, String path) throws IOException {
        Path f = uploadDir.resolve(path.substring("/files/".length())).normalize();
        if (!f.startsWith(uploadDir.normalize()) || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(f);
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f));
    }

    /** The offered apk: the file the setting apkFile names, else 404. */
    private void apk(HttpExchange ex) throws IOException {
        Path f = Paths.get(setting("apkFile", ""));
        if (!Files.isRegularFile(f)) {
            send(ex, 404, "text/plain; charset=UTF-8", "no apk".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(f));
    }

    /** The seed data names pictures and ships none: each is drawn, one colour taken from its path. */
    private void seedPicture(HttpExchange ex, String path) throws IOException {
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, path.hashCode() & 0xFFFFFF);
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpg);
        send(ex, 200, "image/jpeg", jpg.toByteArray());
    }

    private void page(HttpExchange ex, String path) throws IOException {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>stub</title></head>"
                + "<body><p>stand-in page " + path.replace("<", "&lt;") + "</p></body></html>";
        send(ex, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equalsIgnoreCase("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (in) {
            return in.readAllBytes();
        }
    }

    private static String extension(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        String ext = dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
        return ext.matches("[a-z0-9]{1,8}") ? ext : "";
    }

    static void log(String line) {
        System.err.println("[stub-server] " + line);
    }

    // ---- chat accounts ----

    /**
     * Creates (or, on a password change, overwrites) the user's XMPP account on the local prosody when the
     * setting prosodyctl names the command, e.g. -Dstub.server.prosodyctl="prosodyctl --config /x/prosody.cfg.lua".
     */
    void chatAccount(String userId, String password) {
        String cmd = setting("prosodyctl", "").trim();
        if (cmd.isEmpty()) return;
        List<String> argv = new ArrayList<>(Arrays.asList(cmd.split("\\s+")));
        argv.addAll(List.of("register", userId, setting("xmppDomain", "im.service.example"), password));
        try {
            Process p = new ProcessBuilder(argv).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            boolean done = p.waitFor(20, TimeUnit.SECONDS);
            log("chat account " + userId + ": " + (done ? "exit " + p.exitValue() : "timed out") + (out.isEmpty() ? "" : " " + out));
        } catch (IOException | InterruptedException e) {
            log("chat account " + userId + " not created: " + e);
        }
    }

    // ---- command line ----

    public static void main(String[] args) throws IOException {
        Map<String, String> s = new HashMap<>();
        if (args.length > 0) s.put("port", args[0]);
        StubServer server = new StubServer(s).start();
        log("listening on " + server.baseUrl() + " (uploads in " + server.uploadDir + ", offered app version "
                + server.appVersion + ")");
        System.out.println(server.port());
        System.out.flush();
    }
}
