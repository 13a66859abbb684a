// Stand-in for the app's game server (not the real server): a plain HTTP server on 127.0.0.1:8765
// (the app's R.string.server) that answers the app's calls from an in-memory State loaded from
// stubs/server/seed.json. Tests and the README's start command start it. The pictures it is asked
// for (ads, members' portraits, bars' logos and pictures) are one-colour placeholders.
package net.torbevan.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class GameServer {

    public static final int PORT = 8765;

    /** Answers one endpoint: returns the response body (status 200). */
    public interface Handler {
        String handle(Request r) throws Exception;
    }

    /** Thrown by a handler to answer another HTTP status. */
    public static final class Status extends RuntimeException {
        public final int code;
        public final String body;

        public Status(int code, String body) {
            super(code + " " + body);
            this.code = code;
            this.body = body;
        }
    }

    /** One request: method, path (leading slash), query and form parameters merged, headers, raw body. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final String body;
        private final HttpExchange exchange;

        Request(HttpExchange exchange, String path, Map<String, String> params, String body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = path;
            this.params = params;
            this.body = body;
        }

        /** The parameter's value, or null when it was not sent. */
        public String param(String name) {
            return params.get(name);
        }

        /** The header's value, or null when it was not sent. */
        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    /** A logged call: what the app sent. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> headers;

        Call(String method, String path, Map<String, String> params, Map<String, String> headers) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.headers = headers;
        }

        public String param(String name) {
            return params.get(name);
        }

        /** The header's value (name in any case), or null when it was not sent. */
        public String header(String name) {
            return headers.get(name);
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params;
        }
    }

    private static GameServer instance;

    private static final String SERVING = "net.torbevan.stub.GameServer.serving";

    private HttpServer http;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final List<Call> calls = Collections.synchronizedList(new ArrayList<>());
    private volatile State state;

    /** Starts the server once per JVM and returns it. */
    public static synchronized GameServer get() {
        if (instance == null) instance = new GameServer();
        instance.serve();
        return instance;
    }

    private GameServer() {
        state = State.load();
        routeAll();
    }

    /** Registers every area's handlers, replacing any that a test routed in their place. */
    private void routeAll() {
        MemberApi.register(this);
        SignupApi.register(this);
        DealerApi.register(this);
        RatingApi.register(this);
        HomeApi.register(this);
        NewsApi.register(this);
        FriendsApi.register(this);
        MallApi.register(this);
        MailApi.register(this);
        PrizeApi.register(this);
        LeagueApi.register(this);
        ProfileApi.register(this);
        BarsApi.register(this);
        RechargeApi.register(this);
    }

    /**
     * Binds the port unless this instance already serves it. Robolectric loads these classes once
     * per sandbox (one per SDK and mode), so one JVM may hold several instances: the JVM-wide
     * system properties note which HttpServer serves the port, and the instance last asked takes it.
     */
    private void serve() {
        Object serving = System.getProperties().get(SERVING);
        if (http != null && serving == http) return;
        if (serving instanceof HttpServer) ((HttpServer) serving).stop(0);
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in game server on 127.0.0.1:" + PORT, e);
        }
        http.createContext("/", this::answer);
        http.setExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "stand-in game server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        System.getProperties().put(SERVING, http);
    }

    /** Reloads the state from the seed file, restores the handlers and forgets the logged calls. */
    public synchronized GameServer reset() {
        state = State.load();
        routeAll();
        calls.clear();
        return this;
    }

    public State state() {
        return state;
    }

    /** Registers the handler of a path ("/MemberAPI/login.php"; the leading slash is optional). */
    public void route(String path, Handler h) {
        routes.put(normalise(path), h);
    }

    /** The calls received since the last reset, oldest first. */
    public List<Call> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** The logged calls to one path. */
    public List<Call> calls(String path) {
        String p = normalise(path);
        List<Call> out = new ArrayList<>();
        for (Call c : calls()) if (c.path.equals(p)) out.add(c);
        return out;
    }

    private static String normalise(String path) {
        String p = path.replaceAll("/{2,}", "/");
        return p.startsWith("/") ? p : "/" + p;
    }

    private void answer(HttpExchange ex) throws IOException {
        int code = 200;
        String answer;
        try {
            String path = normalise(ex.getRequestURI().getPath());
            Map<String, String> params = new LinkedHashMap<>();
            parse(ex.getRequestURI().getRawQuery(), params);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(body, params);
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k, String.join(",", v)));
            calls.add(new Call(ex.getRequestMethod(), path, params, headers));
            Handler h = routes.get(path);
            // Ads, members' portraits and bars' logos and pictures: a plain picture coloured from its path.
            if (h == null && path.matches("/download/(ads|picture/portrait|shop)/.+")) h = r -> ProfileApi.picture(r.path);
            if (h == null) {
                code = 404;
                answer = "";
            } else {
                synchronized (this) {
                    answer = h.handle(new Request(ex, path, params, body));
                }
            }
        } catch (Status s) {
            code = s.code;
            answer = s.body == null ? "" : s.body;
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            answer = "";
        }
        byte[] bytes = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
        String trimmed = answer == null ? "" : answer.trim();
        boolean json = trimmed.startsWith("{") || trimmed.startsWith("[");
        ex.getResponseHeaders().set("Content-Type", (json ? "application/json" : "text/plain") + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }
}
