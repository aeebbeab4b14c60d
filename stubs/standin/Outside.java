/*
 * Part of the stand-in server (see StandInServer): the two outside services.
 * - Google Directions (GET /maps/api/directions/json): one driving route from origin to destination ("lat,lng",
 *   or a city of data.json such as "Joliet, IL"), a straight line cut into steps of at most 50 miles, each step
 *   and the overview as Google encoded polylines, in Google's JSON shape (routes, legs, steps, bounds, status).
 * - The SSO/OpenID server (/auth/realms/master/): discovery with endpoints pointing back at this server, an
 *   authorize endpoint (a sign-in form; valid credentials redirect with ?code=&state=), and a token endpoint
 *   exchanging an authorization code (with PKCE when the request carried a challenge) for an access token that
 *   the REST backend accepts as a Bearer token.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.StandInServer.Req;
import standin.StandInServer.Resp;

import static standin.Backend.obj;
import static standin.Backend.str;
import static standin.Backend.strings;

final class Outside {
    private static final String REALM = "/auth/realms/master";

    private final StandInServer server;
    private final Backend backend;
    private final Map<String, Map<String, String>> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Outside(StandInServer server, Backend backend) {
        this.server = server;
        this.backend = backend;
    }

    void register() {
        server.on("GET", "directions/json", (r, p) -> directions(r));
        server.on("GET", ".well-known/openid-configuration", (r, p) -> discovery(r));
        server.on("GET", "protocol/openid-connect/auth", (r, p) -> authorize(r, r.query));
        server.on("POST", "protocol/openid-connect/auth", (r, p) -> authorize(r, Req.form(r.body)));
        server.on("POST", "protocol/openid-connect/token", (r, p) -> token(Req.form(r.body)));
        // The key set is always empty here, unlike a real OpenID provider, which publishes the
        // public keys for its token signatures at the jwks_uri.
        server.on("GET", "protocol/openid-connect/certs", (r, p) -> obj("keys", new JsonArray()));
    }

    // ---------------------------------------------------------------- Google Directions

    private Object directions(Req r) {
        JsonObject out = obj("geocoded_waypoints", new JsonArray(), "routes", new JsonArray());
        if (r.q("key") == null) {
            out.addProperty("status", "REQUEST_DENIED");
            out.addProperty("error_message", "The request needs an API key.");
            return out;
        }
        if (r.q("origin") == null || r.q("destination") == null) {
            out.addProperty("status", "INVALID_REQUEST");
            out.addProperty("error_message", "The request needs an origin and a destination.");
            return out;
        }
        double[] from = place(r.q("origin")), to = place(r.q("destination"));
        for (double[] end : new double[][]{from, to}) {
            out.getAsJsonArray("geocoded_waypoints").add(obj("geocoder_status", end == null ? "ZERO_RESULTS" : "OK", "types", new JsonArray()));
        }
        if (from == null || to == null) {
            out.addProperty("status", "NOT_FOUND");
            return out;
        }
        double miles = Geo.miles(from[0], from[1], to[0], to[1]);
        int n = Math.max(1, (int) Math.ceil(miles / 50));
        List<double[]> points = new ArrayList<>();
        for (int i = 0; i <= n; i++) points.add(new double[]{from[0] + (to[0] - from[0]) * i / n, from[1] + (to[1] - from[1]) * i / n});
        JsonArray steps = new JsonArray();
        for (int i = 0; i < n; i++) {
            double[] a = points.get(i), b = points.get(i + 1);
            double part = Geo.miles(a[0], a[1], b[0], b[1]);
            steps.add(obj("distance", distance(part), "duration", duration(part), "start_location", latLng(a), "end_location", latLng(b),
                    "polyline", obj("points", Geo.encode(List.of(a, b))), "travel_mode", "DRIVING",
                    "html_instructions", i == n - 1 ? "Arrive at " + r.q("destination") : "Continue toward " + r.q("destination")));
        }
        JsonObject leg = obj("distance", distance(miles), "duration", duration(miles), "start_address", r.q("origin"),
                "end_address", r.q("destination"), "start_location", latLng(from), "end_location", latLng(to), "steps", steps);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        // The avoid parameter only changes the summary text and leaves the path as it is. Google
        // Directions instead uses it to choose a route that avoids tolls, highways or ferries.
        JsonObject route = obj("bounds", obj("northeast", latLng(new double[]{Math.max(from[0], to[0]), Math.max(from[1], to[1])}),
                        "southwest", latLng(new double[]{Math.min(from[0], to[0]), Math.min(from[1], to[1])})),
                "copyrights", "Stand-in route", "legs", legs, "overview_polyline", obj("points", Geo.encode(points)),
                "summary", r.q("avoid") == null ? "Direct" : "Direct, avoiding " + r.q("avoid"), "warnings", new JsonArray(),
                "waypoint_order", new JsonArray());
        out.getAsJsonArray("routes").add(route);
        out.addProperty("status", "OK");
        return out;
    }

    /** "lat,lng", or a city of the seed as "City, ST" or "City". */
    private double[] place(String text) {
        String[] parts = text.split(",");
        if (parts.length == 2) {
            Double lat = Backend.parseNumber(parts[0]), lng = Backend.parseNumber(parts[1]);
            if (lat != null && lng != null) return new double[]{lat, lng};
        }
        String wanted = text.replaceAll("\\s*,\\s*", ", ").trim().toLowerCase(Locale.ROOT);
        for (JsonObject c : backend.all("cities")) {
            String city = str(c, "city").toLowerCase(Locale.ROOT);
            if (wanted.equals(city) || wanted.equals(city + ", " + str(c, "state").toLowerCase(Locale.ROOT))) {
                return new double[]{Backend.num(c, "latitude"), Backend.num(c, "longitude")};
            }
        }
        return null;
    }

    private static JsonObject latLng(double[] p) { return obj("lat", p[0], "lng", p[1]); }

    private static JsonObject distance(double miles) {
        return obj("text", String.format(Locale.US, "%.1f mi", miles), "value", Math.round(miles * 1609.344));
    }

    /** At an average of 55 mph. */
    private static JsonObject duration(double miles) {
        long seconds = Math.round(miles / 55 * 3600);
        return obj("text", (seconds / 3600 > 0 ? seconds / 3600 + " hours " : "") + (seconds % 3600) / 60 + " mins", "value", seconds);
    }

    // ---------------------------------------------------------------- OpenID

    private Object discovery(Req r) {
        String issuer = r.base() + REALM, oidc = issuer + "/protocol/openid-connect";
        return obj("issuer", issuer, "authorization_endpoint", oidc + "/auth", "token_endpoint", oidc + "/token",
                "jwks_uri", oidc + "/certs", "response_types_supported", array("code"), "subject_types_supported", array("public"),
                "id_token_signing_alg_values_supported", array("RS256"), "grant_types_supported", array("authorization_code"),
                "code_challenge_methods_supported", array("plain", "S256"), "scopes_supported", array("openid", "profile", "bmw"),
                "token_endpoint_auth_methods_supported", array("none", "client_secret_post"));
    }

    private Object authorize(Req r, Map<String, String> in) {
        JsonObject client = client(in.get("client_id"));
        String redirect = in.get("redirect_uri");
        if (client == null || redirect == null || !strings(client.getAsJsonArray("redirectUris")).contains(redirect)) {
            return html(400, "<p>Unknown client or redirect address.</p>");
        }
        if (!"code".equals(in.get("response_type"))) return redirect(redirect, "error", "unsupported_response_type", in.get("state"));
        String username = in.get("username"), password = in.get("password");
        JsonObject user = backend.userByName(username);
        if (user != null && password != null && password.equals(str(user, "password"))) {
            String code = randomToken();
            Map<String, String> grant = new HashMap<>(in);
            grant.remove("password");
            grant.put("userId", str(user, "id"));
            // Codes stay in this map with no time limit until they are redeemed. Under the OAuth
            // 2.0 rules a real authorization server makes a code expire shortly after it is
            // issued.
            codes.put(code, grant);
            return redirect(redirect, "code", code, in.get("state"));
        }
        StringBuilder form = new StringBuilder("<form method=\"post\" action=\"" + r.base() + REALM + "/protocol/openid-connect/auth\">");
        for (Map.Entry<String, String> e : in.entrySet()) {
            if (!e.getKey().equals("username") && !e.getKey().equals("password")) {
                form.append("<input type=\"hidden\" name=\"").append(escape(e.getKey())).append("\" value=\"").append(escape(e.getValue())).append("\">");
            }
        }
        form.append("<label>Email <input name=\"username\"></label><label>Password <input type=\"password\" name=\"password\"></label>")
                .append("<button type=\"submit\">Sign in</button></form>");
        return html(200, (username == null ? "" : "<p>The email or password is incorrect.</p>") + form);
    }

    private Object token(Map<String, String> in) {
        if (!"authorization_code".equals(in.get("grant_type"))) return oauthError("unsupported_grant_type", "Only authorization_code is supported.");
        Map<String, String> grant = codes.remove(String.valueOf(in.get("code")));
        if (grant == null) return oauthError("invalid_grant", "The code is unknown or was already used.");
        if (!grant.get("client_id").equals(in.get("client_id")) || !grant.get("redirect_uri").equals(in.get("redirect_uri"))) {
            return oauthError("invalid_grant", "client_id or redirect_uri differ from the authorization request.");
        }
        String challenge = grant.get("code_challenge"), verifier = in.get("code_verifier");
        if (challenge != null) {
            String computed = verifier == null ? null : "S256".equals(grant.get("code_challenge_method")) ? sha256(verifier) : verifier;
            if (!challenge.equals(computed)) return oauthError("invalid_grant", "The code_verifier does not match the code_challenge.");
        }
        JsonObject user = backend.byId("users", grant.get("userId"));
        List<String> profiles = strings(user.getAsJsonArray("profileIds"));
        String token = backend.newSession(str(user, "id"), profiles.isEmpty() ? null : profiles.get(0));
        // No id_token is returned, even when the scope includes openid and discovery advertises
        // RS256 ID tokens. An OpenID Connect provider returns an id_token for the authorization
        // code flow.
        return obj("access_token", token, "token_type", "Bearer", "expires_in", 3600, "scope", grant.getOrDefault("scope", ""));
    }

    private JsonObject client(String clientId) {
        for (JsonObject c : backend.all("oidcClients")) if (c.get("clientId").getAsString().equals(clientId)) return c;
        return null;
    }

    private static Resp oauthError(String error, String description) {
        return Resp.json(400, obj("error", error, "error_description", description));
    }

    private static Resp redirect(String uri, String key, String value, String state) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put(key, value);
        if (state != null) params.put("state", state);
        StringBuilder to = new StringBuilder(uri).append(uri.contains("?") ? '&' : '?');
        params.forEach((k, v) -> to.append(k).append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8)).append('&'));
        Resp resp = new Resp(302, "text/plain", new byte[0]);
        resp.headers.put("Location", to.substring(0, to.length() - 1));
        return resp;
    }

    private static Resp html(int status, String body) {
        return new Resp(status, "text/html; charset=utf-8",
                ("<!DOCTYPE html><html><head><title>Sign in</title></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) { return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;"); }

    private static JsonArray array(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    private String randomToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String sha256(String verifier) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(hash);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
