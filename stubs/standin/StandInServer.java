/*
 * Stand-in for the servers the app calls, none of which can be reached from here:
 * - the app's REST backend under its seven base addresses (the Retrofit TcsRestService at /tcs/rest/, and the
 *   gateway hosts at /tcs/rest/, /api/rest/, /rest/ and /svc/rest/, including the city search of
 *   PlacesAutoCompleteAdapter);
 * - Google Directions (/maps/api/directions/json);
 * - the SSO/OpenID server of DeepLinkManager (/auth/realms/master/: discovery, authorize and token).
 * One router serves every path under each of those prefixes, on 127.0.0.1. State lives in memory, seeded from
 * the class-path resource /standin/data.json (stubs/standin/data.json). The app is pointed here by the system
 * property tcs.server (see ConnectionConstants.route).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    /** Path prefixes of the base addresses; one router is mounted under each. */
    static final String[] PREFIXES = {"/tcs/rest/", "/api/rest/", "/svc/rest/", "/rest/", "/auth/realms/master/", "/maps/api/"};
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One request as received; the query is percent-decoded. */
    public record Received(String method, String path, String query, String body, String authorization) {
        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body);
        }
    }

    interface Handler {
        Object handle(Req r, String[] params) throws Exception;
    }

    private record Route(String method, String[] segments, Handler handler) {
        String[] match(String[] path) {
            if (path.length != segments.length) return null;
            List<String> params = new ArrayList<>();
            for (int i = 0; i < path.length; i++) {
                if (segments[i].startsWith("{")) params.add(path[i]);
                else if (!segments[i].equals(path[i])) return null;
            }
            return params.toArray(new String[0]);
        }
    }

    private final HttpServer http;
    private final JsonObject state;
    private final Backend backend;
    private final List<Route> routes = new ArrayList<>();
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());

    private StandInServer(HttpServer http, JsonObject state) {
        this.http = http;
        this.state = state;
        this.backend = new Backend(this, state);
        backend.register();
        new Outside(this, backend).register();
        http.createContext("/", this::exchange);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static StandInServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StandInServer server = new StandInServer(http, loadSeed());
        http.start();
        return server;
    }

    public int port() { return http.getAddress().getPort(); }

    /** For example http://127.0.0.1:PORT, the value for the tcs.server property. */
    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() { http.stop(0); }

    /** Every request received so far, in order. */
    public List<Received> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The live in-memory state (the seed plus every change); read it under synchronized(server) if busy. */
    public JsonObject state() { return state; }

    /** The pending forgot-password code sent to this user, or null. */
    public synchronized String oneTimeCode(String username) { return backend.oneTimeCode(username); }

    /** A session token for this user and the first profile, as a token-link (impersonation) would carry. */
    public synchronized String issueToken(String username) { return backend.issueToken(username); }

    /** What the user's click on the emailed link does: authorises the device for checks. */
    public synchronized void approveDevice(String deviceId) { backend.approveDevice(deviceId); }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stand-in server listening at " + server.baseUrl() + " (set -Dtcs.server=" + server.baseUrl() + ")");
    }

    void on(String method, String pattern, Handler handler) { routes.add(new Route(method, pattern.split("/"), handler)); }

    /** Reads data.json; strings holding {today}, {today-N} or {today+N} get that date (yyyy-MM-dd). */
    static JsonObject loadSeed() throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/data.json")) {
            if (in == null) throw new IOException("class-path resource /standin/data.json not found");
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("\\{today([+-]\\d+)?}").matcher(text);
            StringBuilder out = new StringBuilder();
            while (m.find()) {
                long days = m.group(1) == null ? 0 : Long.parseLong(m.group(1).replace("+", ""));
                m.appendReplacement(out, LocalDate.now().plusDays(days).toString());
            }
            m.appendTail(out);
            return JsonParser.parseString(out.toString()).getAsJsonObject();
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            received.add(new Received(ex.getRequestMethod(), uri.getPath(), uri.getQuery(), body, auth));
            Req r = new Req(ex.getRequestMethod(), uri.getPath(), uri.getRawQuery(), body, auth,
                    ex.getRequestHeaders().getFirst("Host"), ex.getRequestHeaders().getFirst("Content-Type"));
            Resp resp;
            synchronized (this) {
                resp = dispatch(r);
            }
            resp.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            ex.getResponseHeaders().set("Content-Type", resp.type);
            ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(resp.body);
            }
        } finally {
            ex.close();
        }
    }

    private Resp dispatch(Req r) {
        try {
            if (r.route == null) throw ApiError.of(404, "NotFound", "Not Found", "No service at " + r.path);
            String[] segments = r.route.isEmpty() ? new String[0] : r.route.split("/");
            for (Route route : routes) {
                if (!route.method().equals(r.method)) continue;
                String[] params = route.match(segments);
                if (params != null) {
                    Object out = route.handler().handle(r, params);
                    return out instanceof Resp ? (Resp) out : Resp.json(200, (JsonElement) out);
                }
            }
            throw ApiError.of(404, "NotFound", "Not Found", "No resource at " + r.method + " " + r.path);
        } catch (ApiError e) {
            JsonObject o = new JsonObject();
            o.add("errors", e.errors);
            return Resp.json(e.status, o);
        } catch (Exception e) {
            JsonObject o = new JsonObject();
            o.add("errors", ApiError.of(500, "InternalError", "Server Error", String.valueOf(e)).errors);
            return Resp.json(500, o);
        }
    }

    /** One request: the route is the path after its base prefix. */
    static final class Req {
        final String method, path, prefix, route, body, authorization, host, contentType;
        final Map<String, String> query = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        Req(String method, String path, String rawQuery, String body, String authorization, String host, String contentType) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.authorization = authorization;
            this.host = host == null ? "127.0.0.1" : host;
            this.contentType = contentType;
            String prefix = null;
            for (String p : PREFIXES) if (path.startsWith(p)) { prefix = p; break; }
            this.prefix = prefix;
            this.route = prefix == null ? null : trimSlash(path.substring(prefix.length()));
            query.putAll(form(rawQuery));
        }

        private static String trimSlash(String s) {
            return s.endsWith("/") ? s.substring(0, s.length() - 1) : s;
        }

        static Map<String, String> form(String raw) {
            Map<String, String> out = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) return out;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
            return out;
        }

        /** The query value, or null when absent or blank. */
        String q(String name) {
            String v = query.get(name);
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }

        boolean has(String name) {
            return query.containsKey(name);
        }

        /** The body as a JSON value; a blank body is an empty object. */
        JsonElement json() {
            if (body.isBlank()) return new JsonObject();
            try {
                return JsonParser.parseString(body);
            } catch (RuntimeException e) {
                throw ApiError.of(400, "BadRequest", "Bad Request", "The request body is not valid JSON.");
            }
        }

        JsonObject object() {
            JsonElement e = json();
            if (!e.isJsonObject()) throw ApiError.of(400, "BadRequest", "Bad Request", "A JSON object was expected.");
            return e.getAsJsonObject();
        }

        /** Scheme, host and port this request was sent to, for addresses pointing back here. */
        String base() {
            return "http://" + host;
        }
    }

    static final class Resp {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Resp(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Resp json(int status, JsonElement e) {
            return new Resp(status, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** An error answered as {"errors":[{code,header,message[,field]}]} with its status. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonArray errors;

        ApiError(int status, JsonArray errors) {
            super(errors.toString());
            this.status = status;
            this.errors = errors;
        }

        static JsonObject error(String code, String header, String message, String field) {
            JsonObject e = new JsonObject();
            e.addProperty("code", code);
            e.addProperty("header", header);
            e.addProperty("message", message);
            if (field != null) e.addProperty("field", field);
            return e;
        }

        static ApiError of(int status, String code, String header, String message) {
            JsonArray a = new JsonArray();
            a.add(error(code, header, message, null));
            return new ApiError(status, a);
        }
    }
}
