// Stand-in for the app's two backends (the main server of HttpPost and the two-class server of
// TwoClassHttpPost), which cannot be had: one small HTTP server on the JDK's com.sun.net.httpserver.
// Each feature's routes live in their own *Routes class of this package (found at start); its state
// is loaded from a small JSON data file beside it and kept in memory. Every answer is the envelope
// {"ret":1,"msg":"ok","data":payload} or {"ret":0,"msg":"<text shown to the user>","data":null}.
// The two-class server is the same server under the path prefix "twoclass/".
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.jar.JarEntry;

public class StandInServer {

    /** A feature's routes: a public no-arg class named *Routes in this package registers them here. */
    public interface Routes {
        void register(StandInServer server);
    }

    /** Answers one endpoint: returns the payload, or throws Fail with the message the user sees. */
    public interface Handler {
        Object handle(Call call);
    }

    public static class Fail extends RuntimeException {
        public Fail(String msg) {
            super(msg);
        }
    }

    /** One request: its form fields, uploaded files and the token header. */
    public static class Call {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public String token = "";

        /** The field's value, "" when absent. */
        public String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        public int getInt(String key, int def) {
            try {
                return Integer.parseInt(get(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private static StandInServer current;

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, JSONObject> data = new HashMap<>();
    private final Map<String, JSONObject> sessions = new HashMap<>();

    /** Starts a fresh server (fresh state; a running one is stopped) on port, 0 = a free port; returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        current = new StandInServer(port);
        return current.http.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (current != null) {
            current.http.stop(0);
            current = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8686);
        System.out.println("Stand-in server on " + current.base() + " (two-class server: " + current.base() + "twoclass/)");
    }

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        for (String name : routeClasses()) {
            try {
                ((Routes) Class.forName("standin.server." + name).getDeclaredConstructor().newInstance()).register(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(name, e);
            }
        }
        http.createContext("/", this::answer);
        http.start();
    }

    /** Names of the *Routes classes beside this one (a class directory or a jar). */
    private static List<String> routeClasses() throws IOException {
        URL self = StandInServer.class.getResource("StandInServer.class");
        List<String> names = new ArrayList<>();
        if ("jar".equals(self.getProtocol())) {
            for (JarEntry e : Collections.list(((JarURLConnection) self.openConnection()).getJarFile().entries())) {
                if (e.getName().startsWith("standin/server/")) {
                    names.add(e.getName().substring("standin/server/".length()));
                }
            }
        } else {
            Collections.addAll(names, new File(URLDecoder.decode(self.getPath(), "UTF-8")).getParentFile().list());
        }
        List<String> routes = new ArrayList<>();
        for (String n : names) {
            if (n.endsWith("Routes.class") && !n.contains("$")) {
                routes.add(n.substring(0, n.length() - ".class".length()));
            }
        }
        return routes;
    }

    /** Adds endpoint path (no leading slash; two-class endpoints start with "twoclass/"). */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The server's own address, "http://127.0.0.1:port/". */
    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The in-memory state of a data file of this package (loaded once, then shared and changed in place). */
    public JSONObject data(String file) {
        return data.computeIfAbsent(file, f -> {
            try {
                File dir = new File(System.getProperty("standin.data", "stubs/standin/server"));
                return JSON.parseObject(new String(Files.readAllBytes(new File(dir, f).toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("stand-in data file " + f, e);
            }
        });
    }

    /** Opens a session for user and returns its token. */
    public String login(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        return token;
    }

    /** The user of the call's token. */
    public JSONObject user(Call call) {
        JSONObject user = sessions.get(call.token);
        if (user == null) {
            throw new Fail("Please log in again");
        }
        return user;
    }

    /** Page (from 1) of size rows of all. */
    public static JSONArray page(List<?> all, int page, int size) {
        JSONArray rows = new JSONArray();
        for (int i = Math.max(page - 1, 0) * size; i < all.size() && rows.size() < size; i++) {
            rows.add(all.get(i));
        }
        return rows;
    }

    private void answer(HttpExchange ex) throws IOException {
        JSONObject envelope = new JSONObject(true);
        int status = 200;
        synchronized (this) {
            Handler handler = routes.get(ex.getRequestURI().getPath().substring(1));
            try {
                if (handler == null) {
                    status = 404;
                    throw new Fail("No such endpoint: " + ex.getRequestURI().getPath());
                }
                Object payload = handler.handle(read(ex));
                envelope.put("ret", 1);
                envelope.put("msg", "ok");
                envelope.put("data", payload);
            } catch (Fail f) {
                envelope.put("ret", 0);
                envelope.put("msg", f.getMessage());
                envelope.put("data", null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                envelope.put("ret", 0);
                envelope.put("msg", "Server error: " + e);
            }
        }
        byte[] body = JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static Call read(HttpExchange ex) throws IOException {
        Call call = new Call();
        String token = ex.getRequestHeaders().getFirst("token");
        call.token = token == null ? "" : token;
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            body = out.toByteArray();
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            readMultipart(call, body, type.substring(type.indexOf("boundary=") + 9));
        } else {
            readForm(call, new String(body, StandardCharsets.UTF_8));
        }
        if (ex.getRequestURI().getRawQuery() != null) {
            readForm(call, ex.getRequestURI().getRawQuery());
        }
        return call;
    }

    private static void readForm(Call call, String form) throws IOException {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                call.params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Parts of a multipart body: text parts become params, parts with a filename become files. */
    private static void readMultipart(Call call, byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String name = headers.replaceAll("(?s).*?; name=\"([^\"]*)\".*", "$1");
            byte[] content = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                call.files.put(name, content);
            } else {
                call.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
        }
    }
}
