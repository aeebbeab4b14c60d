/*
 * Part of the stand-in server (see StandInServer): the app's own REST backend, the same routes under every base
 * address (Retrofit TcsRestService and the gateway request classes). Answers {"data":...} with status 200, or
 * {"errors":[{code,header,message[,field]}]}: 401 AccessDenied for a missing or unknown Bearer token, 403 for a
 * role or resource the profile lacks, 400 for invalid input, 404 for unknown ids.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import standin.StandInServer.ApiError;
import standin.StandInServer.Req;
import standin.StandInServer.Resp;

final class Backend {
    record Session(String token, String userId, String profileId) {
    }

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final String PASSWORD_RULE = "Use at least 8 characters with letters and numbers.";
    private static final List<String> CARD_STATUSES = List.of("Active", "Inactive", "Lost", "Clear", "Deleted");

    private final StandInServer server;
    private final JsonObject st;
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> oneTimeCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 9000;

    Backend(StandInServer server, JsonObject state) {
        this.server = server;
        this.st = state;
    }

    void register() {
        StandInServer s = server;
        // sign-in, tokens, passwords
        s.on("POST", "authenticate", (r, p) -> authenticate(r));
        s.on("POST", "authenticate/switchProfile", (r, p) -> switchProfile(r));
        s.on("POST", "verifyToken", (r, p) -> verifyToken(r));
        s.on("POST", "authenticate/forgotPassword", (r, p) -> forgotPassword(r));
        s.on("POST", "authenticate/verifyPassword", (r, p) -> verifyPassword(r));
        s.on("POST", "authenticate/resetPassword", (r, p) -> resetPassword(r));
        // users, profiles, devices, settings
        s.on("GET", "users/current", (r, p) -> data(userJson(user(auth(r)), true)));
        s.on("PUT", "users/current", (r, p) -> putNotificationPhone(r));
        s.on("PUT", "users/driversCorner", (r, p) -> createDriversCornerUser(r));
        s.on("GET", "users/{id}", (r, p) -> data(userJson(ownUser(r, p[0]), false)));
        s.on("GET", "users/{id}/requiredDocs", (r, p) -> requiredDocs(ownUser(r, p[0])));
        s.on("GET", "users/{id}/profiles", (r, p) -> profilesOf(ownUser(r, p[0])));
        s.on("GET", "profiles", (r, p) -> profilesOf(user(auth(r))));
        s.on("GET", "profiles/current", (r, p) -> data(profileJson(profile(auth(r)))));
        s.on("GET", "profiles/current/devices/{id}", (r, p) -> data(deviceJson(auth(r), p[0])));
        s.on("PUT", "profiles/current/devices/{id}", (r, p) -> putDevice(r, p[0]));
        s.on("GET", "profiles/{pid}/notifications", (r, p) -> notificationSettings(r, p[0]));
        s.on("PUT", "profiles/{pid}/notifications/all", (r, p) -> putAllNotificationSettings(r, p[0]));
        s.on("PUT", "profiles/{pid}/notifications/{code}", (r, p) -> putNotificationSetting(r, p[0], p[1]));
        s.on("GET", "notifications/types", (r, p) -> seed(r, "notificationTypes"));
        s.on("GET", "settings/mobile", (r, p) -> seed(r, "settings"));
        // cards and accounts
        s.on("GET", "cards", (r, p) -> cards(r));
        s.on("GET", "cards/{id}", (r, p) -> data(cardJson(card(auth(r), p[0]))));
        s.on("PUT", "cards/{id}", (r, p) -> putCard(r, p[0]));
        s.on("GET", "cards/{id}/filters", (r, p) -> cardFilters(r, p[0]));
        s.on("GET", "cards/{id}/onetimeCash", (r, p) -> oneTimeCash(card(auth(r), p[0])));
        s.on("PUT", "cards/{id}/onetimeCash", (r, p) -> putOneTimeCash(r, p[0]));
        s.on("GET", "accounts", (r, p) -> accounts(r));
        s.on("GET", "accounts/{id}", (r, p) -> accountInfo(r, p[0]));
        s.on("GET", "accounts/{id}/filters", (r, p) -> accountFilters(r, p[0]));
        // transactions, payments, statements
        s.on("GET", "transactionSets", (r, p) -> transactionSets(r));
        s.on("GET", "transactionErrors", (r, p) -> transactionErrors(r));
        s.on("GET", "transactionErrors/{id}", (r, p) -> data(rejectedJson(owned(auth(r), "transactionErrors", p[0]))));
        s.on("GET", "payments", (r, p) -> payments(r));
        s.on("GET", "payments/{id}/filters", (r, p) -> data(obj("sourceType", distinct(all("payments"), mine(auth(r), p[0]), "sourceType"))));
        s.on("GET", "statements", (r, p) -> statements(r));
        s.on("GET", "statements/last", (r, p) -> lastStatement(r));
        s.on("GET", "statements/pdf/{id}", (r, p) -> statementPdf(r, p[0]));
        // checks and money codes
        s.on("GET", "checks", (r, p) -> checks(r));
        s.on("PUT", "checks", (r, p) -> issueCheck(r));
        s.on("GET", "checks/{id}", (r, p) -> data(checkJson(owned(auth(r), "checks", p[0]))));
        s.on("POST", "checks/voidwithdevice", (r, p) -> voidMoneyCode(r));
        // fuel finder
        s.on("GET", "truckstops/chains", (r, p) -> chains(r));
        s.on("GET", "truckstops/chains/{id}/logo", (r, p) -> chainLogo(p[0]));
        s.on("GET", "truckstops", (r, p) -> stopsNear(r));
        s.on("POST", "truckstops/route", (r, p) -> stopsAlongRoute(r));
        s.on("GET", "truckstops/{id}", (r, p) -> {
            auth(r);
            return data(stopJson(found(byId("truckstops", p[0]), "truck stop")));
        });
        s.on("GET", "locations", (r, p) -> locations(r));
        // notifications
        s.on("GET", "notificationDetails", (r, p) -> notificationDetails(r));
        s.on("GET", "notificationDetails/{id}", (r, p) -> data(notificationJson(notification(auth(r), p[0]))));
        s.on("PATCH", "notificationDetails/{id}", (r, p) -> patchNotification(r, p[0]));
        // clients and requests for payment
        s.on("GET", "clients/{id}", (r, p) -> data(clientJson(client(auth(r), p[0]))));
        s.on("GET", "clients/{id}/blynk/status", (r, p) -> rfpBanner(client(auth(r), p[0])));
        s.on("GET", "requestForPayments", (r, p) -> rfps(r));
        s.on("POST", "requestForPayments", (r, p) -> createRfp(r));
        s.on("PUT", "requestForPayments/zelleConfig", (r, p) -> putZelleConfig(r));
        // documents, company, feedback, orders
        s.on("GET", "documents", (r, p) -> documents(r));
        s.on("GET", "documents/{id}", (r, p) -> document(r, p[0]));
        s.on("PUT", "documents/{id}", (r, p) -> acceptDocument(r, p[0]));
        s.on("GET", "companies/current", (r, p) -> currentCompany(r));
        s.on("POST", "feedback", (r, p) -> feedback(r));
        s.on("POST", "order", (r, p) -> order(r));
    }

    // ---------------------------------------------------------------- sign-in, tokens, passwords

    private Object authenticate(Req r) {
        JsonObject b = r.object();
        JsonObject user = userByName(str(b, "username"));
        if (user == null || str(b, "password") == null || !str(b, "password").equals(str(user, "password"))) {
            throw ApiError.of(401, "InvalidCredentials", "Sign In Failed", "The username or password you entered is incorrect.");
        }
        List<String> profileIds = strings(user.getAsJsonArray("profileIds"));
        String profileId = str(b, "profileId");
        if (profileId != null && !profileIds.contains(profileId)) {
            throw ApiError.of(403, "Forbidden", "Profile Not Available", "This profile does not belong to the user.");
        }
        if (profileId == null && !profileIds.isEmpty()) profileId = profileIds.get(0);
        JsonObject out = login(user, profileId);
        user.addProperty("lastLoginDate", now());
        return data(out);
    }

    private Object switchProfile(Req r) {
        Session s = auth(r);
        JsonObject user = user(s);
        String profileId = str(r.object(), "profileId");
        if (!strings(user.getAsJsonArray("profileIds")).contains(profileId)) {
            throw ApiError.of(403, "Forbidden", "Profile Not Available", "This profile does not belong to the user.");
        }
        return data(login(user, profileId));
    }

    private JsonObject login(JsonObject user, String profileId) {
        String token = newSession(str(user, "id"), profileId);
        return obj("authToken", token,
                "profile", profileId == null ? JsonNull.INSTANCE : profileJson(byId("profiles", profileId)),
                "user", userJson(user, false));
    }

    private Object verifyToken(Req r) {
        Session s = sessions.get(str(r.object(), "token"));
        if (s == null) throw ApiError.of(401, "AccessDenied", "Invalid Link", "This sign-in link is not valid or has expired.");
        return data(obj("payload", obj("info", obj("userId", s.userId(), "profileId", s.profileId() == null ? "" : s.profileId()))));
    }

    private Object forgotPassword(Req r) {
        String username = str(r.object(), "username");
        JsonObject user = userByName(username);
        if (user == null) throw ApiError.of(404, "UserNotFound", "Account Not Found", "No account uses the email address " + username + ".");
        String code = String.format("%06d", random.nextInt(1_000_000));
        oneTimeCodes.put(str(user, "username").toLowerCase(Locale.ROOT), code);
        return data(obj("username", str(user, "username"), "sentTo", maskEmail(str(user, "username"))));
    }

    private Object verifyPassword(Req r) {
        JsonObject b = r.object();
        checkOneTimeCode(str(b, "username"), str(b, "oneTimePassword"));
        return data(obj("username", str(b, "username"), "verified", true));
    }

    private Object resetPassword(Req r) {
        JsonObject b = r.object();
        String username = str(b, "username"), password = str(b, "password");
        JsonObject user;
        if (b.has("oneTimePassword")) {
            user = checkOneTimeCode(username, str(b, "oneTimePassword"));
        } else {
            user = user(auth(r));
            if (username == null || !username.equalsIgnoreCase(str(user, "username"))) {
                throw ApiError.of(403, "Forbidden", "Password Not Changed", "You can only change your own password.");
            }
            if (!str(user, "password").equals(str(b, "currentPassword"))) {
                throw fieldError(400, "InvalidPassword", "Password Not Changed", "currentPassword", "The current password is incorrect.");
            }
        }
        if (weak(password)) throw fieldError(400, "InvalidPassword", "Password Not Changed", "password", PASSWORD_RULE);
        if (password.equals(str(user, "password"))) {
            throw fieldError(400, "InvalidPassword", "Password Not Changed", "password", "The new password must differ from the current one.");
        }
        user.addProperty("password", password);
        oneTimeCodes.remove(str(user, "username").toLowerCase(Locale.ROOT));
        return data(obj("username", str(user, "username")));
    }

    private JsonObject checkOneTimeCode(String username, String code) {
        JsonObject user = userByName(username);
        String expected = user == null ? null : oneTimeCodes.get(str(user, "username").toLowerCase(Locale.ROOT));
        if (expected == null || !expected.equals(code)) {
            throw fieldError(400, "InvalidOneTimePassword", "Invalid Code", "oneTimePassword", "The code is not valid. Check the email or request a new code.");
        }
        return user;
    }

    String oneTimeCode(String username) { return username == null ? null : oneTimeCodes.get(username.toLowerCase(Locale.ROOT)); }

    String issueToken(String username) {
        JsonObject user = found(userByName(username), "user");
        List<String> ids = strings(user.getAsJsonArray("profileIds"));
        return newSession(str(user, "id"), ids.isEmpty() ? null : ids.get(0));
    }

    String newSession(String userId, String profileId) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        sessions.put(token, new Session(token, userId, profileId));
        return token;
    }

    private Session auth(Req r) {
        String h = r.authorization, token = null;
        if (h != null && h.regionMatches(true, 0, "Bearer ", 0, 7)) token = h.substring(7).trim();
        return session(token);
    }

    private Session session(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null) throw ApiError.of(401, "AccessDenied", "Session Expired", "Your session has expired. Please sign in again.");
        return s;
    }

    // ---------------------------------------------------------------- users, profiles, devices

    JsonObject userByName(String username) {
        if (username == null) return null;
        for (JsonObject u : all("users")) if (username.trim().equalsIgnoreCase(str(u, "username"))) return u;
        return null;
    }

    private JsonObject user(Session s) { return byId("users", s.userId()); }

    private JsonObject ownUser(Req r, String id) {
        Session s = auth(r);
        if (!s.userId().equals(id)) throw ApiError.of(403, "Forbidden", "Not Allowed", "You can only read your own user.");
        return user(s);
    }

    private static JsonObject userJson(JsonObject u, boolean withNotificationPhone) {
        JsonObject o = obj("id", str(u, "id"), "username", str(u, "username"), "name", str(u, "name"),
                "phone", str(u, "phone"), "lastLoginDate", str(u, "lastLoginDate"));
        if (withNotificationPhone) o.addProperty("notificationPhone", str(u, "notificationPhone"));
        return o;
    }

    private JsonObject profile(Session s) {
        if (s.profileId() == null) throw ApiError.of(403, "Forbidden", "No Profile", "Select a profile first.");
        return byId("profiles", s.profileId());
    }

    private JsonObject company(Session s) { return byId("companies", str(profile(s), "companyId")); }

    private JsonObject profileJson(JsonObject p) {
        JsonObject c = byId("companies", str(p, "companyId"));
        JsonArray roles = new JsonArray();
        for (String role : strings(p.getAsJsonArray("roles"))) roles.add(obj("id", role));
        long unread = all("notificationDetails").stream().filter(n -> str(p, "id").equals(str(n, "profileId"))
                && !bool(n, "read") && !bool(n, "dismissed")).count();
        return obj("id", str(p, "id"), "type", str(p, "type"), "activeFlag", str(p, "activeFlag"),
                "company", obj("id", str(c, "id"), "name", str(c, "name"), "location", str(c, "location"),
                        "clientInfo", copy(c.get("clientInfo"))),
                "roles", roles, "unreadNotificationCount", unread);
    }

    private Object profilesOf(JsonObject user) {
        JsonArray out = new JsonArray();
        for (String id : strings(user.getAsJsonArray("profileIds"))) out.add(profileJson(byId("profiles", id)));
        return data(out);
    }

    private void role(Session s, String... any) {
        List<String> roles = strings(profile(s).getAsJsonArray("roles"));
        for (String r : any) if (roles.contains(r)) return;
        throw ApiError.of(403, "Forbidden", "Not Allowed", "Your profile does not have the permission " + String.join(" or ", any) + ".");
    }

    private Object requiredDocs(JsonObject user) {
        List<String> agreed = strings(user.getAsJsonArray("agreedDocs"));
        JsonArray out = new JsonArray();
        for (JsonObject d : all("documents")) {
            if ("Y".equals(str(d, "required")) && !agreed.contains(str(d, "id"))) {
                out.add(obj("id", str(d, "id"), "name", str(d, "name"), "agreed", "N", "hidden", str(d, "hidden"), "required", "Y"));
            }
        }
        return data(out);
    }

    private Object putNotificationPhone(Req r) {
        JsonObject user = user(auth(r));
        String phone = str(r.object(), "notificationPhone");
        String digits = phone == null ? "" : phone.replaceAll("\\D", "");
        if (digits.length() != 10) {
            throw fieldError(400, "ValidationError", "Phone Not Saved", "notificationPhone", "Enter a 10-digit mobile number.");
        }
        user.addProperty("notificationPhone", digits);
        return data(userJson(user, true));
    }

    private Object createDriversCornerUser(Req r) {
        JsonObject b = r.object();
        Errors e = new Errors("Account Not Created");
        for (String f : List.of("firstName", "lastName", "mcOrDotNumber")) if (str(b, f) == null) e.add(f, "This field is required.");
        String email = str(b, "email"), password = str(b, "password"), phone = str(b, "phoneNumber");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) e.add("email", "Enter a valid email address.");
        else if (userByName(email) != null) e.add("email", "An account already uses this email address.");
        if (phone == null || phone.replaceAll("\\D", "").length() != 10) e.add("phoneNumber", "Enter a 10-digit phone number.");
        if (str(b, "mcOrDotNumber") != null && !str(b, "mcOrDotNumber").matches("\\d{5,8}")) e.add("mcOrDotNumber", "Enter a 5 to 8 digit MC or DOT number.");
        if (weak(password)) e.add("password", PASSWORD_RULE);
        else if (!password.equals(str(b, "confirmPassword"))) e.add("confirmPassword", "The passwords do not match.");
        e.raise();
        JsonObject user = obj("id", "U" + (++nextId), "username", email, "password", password,
                "name", str(b, "firstName") + " " + str(b, "lastName"), "phone", phone.replaceAll("\\D", ""),
                "notificationPhone", null, "mcOrDotNumber", str(b, "mcOrDotNumber"), "lastLoginDate", null,
                "profileIds", new JsonArray(), "agreedDocs", new JsonArray(), "createdDate", now());
        arr("users").add(user);
        return data(obj("id", str(user, "id"), "username", email));
    }

    private JsonObject device(String profileId, String deviceId) {
        for (JsonObject d : all("devices")) {
            if (deviceId.equals(str(d, "id")) && profileId.equals(str(d, "profileId"))) return d;
        }
        return null;
    }

    private JsonObject deviceJson(Session s, String deviceId) {
        JsonObject d = device(str(profile(s), "id"), deviceId);
        if (d == null) {
            return obj("id", deviceId, "enabled", "N", "deviceType", "android", "deviceToken", null, "type", "mobile",
                    "authorizedForChecks", "Not Authorized");
        }
        return without(d, "profileId");
    }

    private Object putDevice(Req r, String deviceId) {
        Session s = auth(r);
        JsonObject b = r.object();
        String profileId = str(profile(s), "id");
        JsonObject d = device(profileId, deviceId);
        if (d == null) {
            d = obj("id", deviceId, "profileId", profileId, "enabled", "Y", "deviceType", "android", "deviceToken", null,
                    "type", "mobile", "authorizedForChecks", "Not Authorized", "registeredDate", now());
            arr("devices").add(d);
        }
        for (String f : List.of("deviceToken", "deviceType", "deviceName", "devicePlatform", "deviceModel", "deviceVersion", "enabled")) {
            if (b.has(f)) d.add(f, b.get(f));
        }
        if ("Y".equals(str(b, "authorizedForChecks")) && !"Authorized".equals(str(d, "authorizedForChecks"))) {
            d.addProperty("authorizedForChecks", "Email Sent");
            d.addProperty("emailSentTo", str(user(s), "username"));
        }
        return data(deviceJson(s, deviceId));
    }

    void approveDevice(String deviceId) {
        for (JsonObject d : all("devices")) {
            if (deviceId.equals(str(d, "id"))) d.addProperty("authorizedForChecks", "Authorized");
        }
    }

    private void requireAuthorizedDevice(Session s, String deviceId, String deviceToken) {
        JsonObject d = deviceId == null ? null : device(str(profile(s), "id"), deviceId);
        if (d == null || !"Authorized".equals(str(d, "authorizedForChecks"))
                || (str(d, "deviceToken") != null && !str(d, "deviceToken").equals(deviceToken))) {
            throw ApiError.of(403, "DeviceNotAuthorized", "Device Not Authorized", "This device is not authorized to issue or void checks.");
        }
    }

    // ---------------------------------------------------------------- notification settings

    private String ownProfileId(Session s, String pid) {
        String own = str(profile(s), "id");
        if (!"current".equals(pid) && !own.equals(pid)) throw ApiError.of(403, "Forbidden", "Not Allowed", "This is not your current profile.");
        return own;
    }

    private List<JsonObject> settingsOf(String profileId) {
        return all("notificationSettings").stream().filter(n -> profileId.equals(str(n, "profileId")))
                .sorted(Comparator.comparingDouble(n -> num(n, "displayOrder"))).collect(Collectors.toList());
    }

    private JsonArray settingsJson(String profileId) {
        JsonArray out = new JsonArray();
        for (JsonObject n : settingsOf(profileId)) out.add(without(n, "profileId"));
        return out;
    }

    private Object notificationSettings(Req r, String pid) { return data(settingsJson(ownProfileId(auth(r), pid))); }

    private Object putAllNotificationSettings(Req r, String pid) {
        String profileId = ownProfileId(auth(r), pid);
        String enabled = yesNo(str(r.object(), "enabled"), "enabled");
        for (JsonObject n : settingsOf(profileId)) n.addProperty("enabled", enabled);
        return data(settingsJson(profileId));
    }

    private Object putNotificationSetting(Req r, String pid, String code) {
        String profileId = ownProfileId(auth(r), pid);
        JsonObject b = r.object();
        JsonObject setting = settingsOf(profileId).stream().filter(n -> code.equals(str(n, "id"))).findFirst().orElse(null);
        found(setting, "notification setting");
        JsonObject type = byId("notificationTypes", code);
        Errors e = new Errors("Setting Not Saved");
        String enabled = b.has("enabled") ? yesNo(str(b, "enabled"), "enabled") : str(setting, "enabled");
        if (b.has("methods") && b.get("methods").isJsonArray()) {
            List<String> allowed = type == null ? List.of() : strings(type.getAsJsonArray("methods"));
            for (String m : strings(b.getAsJsonArray("methods"))) if (!allowed.contains(m)) e.add("methods", "Unknown delivery method " + m + ".");
        }
        if (b.has("fields") && b.get("fields").isJsonArray()) {
            for (JsonElement f : b.getAsJsonArray("fields")) {
                JsonObject field = f.getAsJsonObject();
                if (str(field, "value") != null && parseNumber(str(field, "value")) == null) e.add(str(field, "name"), "Enter an amount.");
            }
        }
        e.raise();
        setting.addProperty("enabled", enabled);
        if (b.has("methods") && b.get("methods").isJsonArray()) setting.add("methods", b.get("methods").deepCopy());
        if (b.has("fields") && b.get("fields").isJsonArray()) setting.add("fields", b.get("fields").deepCopy());
        return data(without(setting, "profileId"));
    }

    // ---------------------------------------------------------------- cards and accounts

    private List<JsonObject> accountsOf(Session s) {
        String companyId = str(profile(s), "companyId");
        return all("accounts").stream().filter(a -> companyId.equals(str(a, "companyId"))).collect(Collectors.toList());
    }

    private Set<String> accountIds(Session s) {
        return accountsOf(s).stream().map(a -> str(a, "id")).collect(Collectors.toCollection(LinkedHashSet::new));
    }

    private JsonObject account(Session s, String id) {
        for (JsonObject a : accountsOf(s)) if (str(a, "id").equals(id)) return a;
        throw ApiError.of(403, "Forbidden", "Account Not Available", "Account " + id + " is not available for this profile.");
    }

    /** The accounts a request covers: its filter[account.id], or all of the profile's. */
    private Set<String> accountScope(Session s, Req r) {
        String id = r.q("filter[account.id]");
        return id == null ? accountIds(s) : Set.of(str(account(s, id), "id"));
    }

    /** A record of a collection that belongs to one of the profile's accounts. */
    private JsonObject owned(Session s, String collection, String id) {
        JsonObject o = byId(collection, id);
        if (o == null || !accountIds(s).contains(str(o, "accountId"))) throw ApiError.of(404, "NotFound", "Not Found", "No such record: " + id + ".");
        return o;
    }

    private JsonObject card(Session s, String id) { return owned(s, "cards", id); }

    private JsonObject cardJson(JsonObject c) {
        JsonObject o = c.deepCopy();
        JsonObject a = byId("accounts", str(c, "accountId"));
        o.add("account", obj("id", str(a, "id"), "accountNumber", str(a, "accountNumber")));
        return o;
    }

    private Object cards(Req r) {
        Session s = auth(r);
        Set<String> scope = accountScope(s, r);
        String cardless = r.q("filter[cardless.fueling]"), status = r.q("filter[cardStatus]"), cardNumber = r.q("filter[cardNumber]");
        JsonArray out = new JsonArray();
        for (JsonObject c : all("cards")) {
            if (!scope.contains(str(c, "accountId"))) continue;
            if (cardless != null && Boolean.parseBoolean(cardless) != bool(c, "cardlessFueling")) continue;
            if (!eq(status, str(c, "cardStatus")) || !eq(r.q("filter[unitNumber]"), str(c, "unitNumber"))
                    || !eq(r.q("filter[employeeNumber]"), str(c, "employeeNumber")) || !eq(r.q("filter[trailerNumber]"), str(c, "trailerNumber"))) continue;
            if (cardNumber != null && !cardNumber.equals(str(c, "last4CardNumbers")) && !String.valueOf(str(c, "fullCardNumber")).endsWith(cardNumber)) continue;
            out.add(cardJson(c));
        }
        return data(out);
    }

    private Object cardFilters(Req r, String accountId) {
        Predicate<JsonObject> mine = mine(auth(r), accountId);
        List<JsonObject> cards = all("cards");
        return data(obj("unitNumber", distinct(cards, mine, "unitNumber"), "employeeNumber", distinct(cards, mine, "employeeNumber"),
                "trailerNumber", distinct(cards, mine, "trailerNumber"), "cardNumber", distinct(cards, mine, "last4CardNumbers")));
    }

    private Object putCard(Req r, String id) {
        Session s = auth(r);
        JsonObject c = card(s, id);
        role(s, "card.update");
        JsonObject b = r.object();
        Errors e = new Errors("Card Not Updated");
        String status = str(b, "cardStatus");
        if (status != null && CARD_STATUSES.stream().noneMatch(status::equalsIgnoreCase)) e.add("cardStatus", "Unknown card status " + status + ".");
        if (status != null && "Lost".equals(str(c, "cardStatus")) && !"Lost".equalsIgnoreCase(status)) {
            e.add("cardStatus", "A card reported lost cannot be reactivated. Order a new card.");
        }
        for (String f : List.of("unitNumber", "employeeNumber", "trailerNumber")) {
            if (str(b, f) != null && !str(b, f).matches("[A-Za-z0-9-]{1,10}")) e.add(f, "Use up to 10 letters, digits or dashes.");
        }
        List<JsonObject[]> limitUpdates = new ArrayList<>();
        if (b.has("limits") && b.get("limits").isJsonArray()) {
            for (JsonElement el : b.getAsJsonArray("limits")) {
                JsonObject in = el.getAsJsonObject();
                String type = str(in, "limitType");
                JsonObject target = null;
                for (JsonElement l : c.getAsJsonArray("limits")) if (l.getAsJsonObject().has("limitType") && str(l.getAsJsonObject(), "limitType").equals(type)) target = l.getAsJsonObject();
                Double amount = parseNumber(str(in, "limit"));
                if (target == null) e.add(String.valueOf(type), "The card has no " + type + " limit.");
                else if (amount == null || amount < 0 || amount > 100000) e.add(type, "Enter a " + type + " limit between 0 and 100,000.");
                else limitUpdates.add(new JsonObject[]{target, in});
            }
        }
        e.raise();
        if (status != null) c.addProperty("cardStatus", CARD_STATUSES.stream().filter(status::equalsIgnoreCase).findFirst().orElse(status));
        for (String f : List.of("unitNumber", "employeeNumber", "trailerNumber")) if (b.has(f)) c.add(f, b.get(f));
        for (JsonObject[] u : limitUpdates) {
            u[0].addProperty("limit", fmt(parseNumber(str(u[1], "limit"))));
            for (String f : List.of("resetFrequency", "resetDays", "unitOfMeasure")) if (u[1].has(f)) u[0].add(f, u[1].get(f));
        }
        return data(cardJson(c));
    }

    private Object oneTimeCash(JsonObject card) { return data(obj("onetimeCash", num(card, "onetimeCash"))); }

    private Object putOneTimeCash(Req r, String id) {
        Session s = auth(r);
        JsonObject c = card(s, id);
        role(s, "purchasepolicy.updateLimits");
        Double amount = parseNumber(str(r.object(), "onetimeCash"));
        double cap = num(company(s).getAsJsonObject("clientInfo"), "checkAmountLimit");
        if (amount == null || amount < 0 || amount > cap) {
            throw fieldError(400, "ValidationError", "Cash Not Set", "onetimeCash", "Enter an amount between $0 and $" + fmt(cap) + ".");
        }
        if (!"Active".equals(str(c, "cardStatus"))) throw fieldError(400, "CardNotActive", "Cash Not Set", "cardId", "The card is not active.");
        c.addProperty("onetimeCash", r2(amount));
        return oneTimeCash(c);
    }

    private Object accounts(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject a : accountsOf(auth(r))) out.add(accountJson(a));
        return data(out);
    }

    private JsonObject accountJson(JsonObject a) {
        JsonObject c = byId("companies", str(a, "companyId"));
        return obj("id", str(a, "id"), "accountNumber", str(a, "accountNumber"), "type", str(a, "type"),
                "company", obj("id", str(c, "id"), "name", str(c, "name"), "location", str(c, "location")));
    }

    private Object accountInfo(Req r, String id) {
        JsonObject a = account(auth(r), id);
        JsonObject o = accountJson(a);
        List<String> include = r.q("include") == null ? List.of() : List.of(r.q("include").split(","));
        if (include.contains("balances")) {
            JsonObject balances = balances(a);
            o.add("balances", balances);
            o.add("totalOwed", balances.get("totalOwed"));
            o.add("creditAvailable", balances.get("creditAvailable"));
        }
        if (include.contains("discounts")) {
            double life = 0, year = 0, month = 0;
            LocalDate today = LocalDate.now();
            for (JsonObject t : transactionsOf(str(a, "id"))) {
                double d = num(t, "totalDiscountAmount");
                LocalDate when = day(str(t, "entryDate"));
                life += d;
                if (when != null && when.isAfter(today.minusDays(365))) year += d;
                if (when != null && when.isAfter(today.minusDays(30))) month += d;
            }
            o.add("discounts", obj("lifetimeDiscounts", fmt(life), "yearlyDiscounts", fmt(year), "30DayDiscounts", fmt(month)));
        }
        return data(o);
    }

    private List<JsonObject> transactionsOf(String accountId) {
        return all("transactionSets").stream().filter(t -> accountId.equals(str(t, "accountId"))).map(this::txJson).collect(Collectors.toList());
    }

    /**
     * Today's and unbilled activity from the transactions; owed = last statement's balance less later payments, plus
     * unbilled; available = credit line less owed and less issued (not yet cashed) checks.
     */
    private JsonObject balances(JsonObject a) {
        String acc = str(a, "id");
        LocalDate today = LocalDate.now();
        double todays = 0, unbilled = 0, paid = 0;
        for (JsonObject t : transactionsOf(acc)) {
            if (today.equals(day(str(t, "entryDate")))) todays += num(t, "totalTransactionAmount");
            if (str(t, "statementId") == null) unbilled += num(t, "totalTransactionAmount");
        }
        JsonObject last = all("statements").stream().filter(x -> acc.equals(str(x, "accountId")))
                .max(Comparator.comparing(x -> str(x, "statementDate"))).orElse(null);
        for (JsonObject p : all("payments")) {
            if (acc.equals(str(p, "accountId")) && last != null && day(str(p, "entryDate")).isAfter(day(str(last, "statementDate")))) paid += num(p, "amount");
        }
        double owed = Math.max(0, (last == null ? 0 : num(last, "balanceDue")) - paid) + unbilled;
        double issued = all("checks").stream().filter(k -> acc.equals(str(k, "accountId")) && "Issued".equals(str(k, "checkStatus")))
                .mapToDouble(k -> num(k, "checkAmount")).sum();
        return obj("creditLine", fmt(num(a, "creditLine")), "todaysActivity", fmt(todays), "statementActivity", fmt(unbilled),
                "totalOwed", fmt(owed), "creditAvailable", fmt(num(a, "creditLine") - owed - issued));
    }

    private Object accountFilters(Req r, String id) {
        String acc = str(account(auth(r), id), "id");
        List<JsonObject> txs = transactionsOf(acc), lines = new ArrayList<>();
        for (JsonObject t : txs) for (JsonElement l : t.getAsJsonArray("transactions")) lines.add(l.getAsJsonObject());
        Predicate<JsonObject> any = t -> true;
        return data(obj("unitNumber", distinct(txs, any, "unitNumber"), "productCode", distinct(lines, any, "productCode"),
                "employeeNumber", distinct(txs, any, "employeeNumber"), "state", distinct(txs, any, "state"),
                "trailerNumber", distinct(txs, any, "trailerNumber"), "driverName", distinct(txs, any, "driverName"),
                "driverNumber", distinct(txs, any, "driverNumber"), "cardNumber", distinct(txs, any, "last4CardNumbers")));
    }

    // ---------------------------------------------------------------- transactions, payments, statements

    private JsonObject txJson(JsonObject t) {
        JsonObject o = t.deepCopy();
        JsonObject card = byId("cards", str(t, "cardId"));
        JsonObject stop = byId("truckstops", str(t, "truckstopId"));
        double gross = 0, tax = 0;
        for (JsonElement e : t.getAsJsonArray("transactions")) {
            gross += num(e.getAsJsonObject(), "amount");
            tax += num(e.getAsJsonObject(), "salesTax");
        }
        o.addProperty("totalGrossAmount", r2(gross));
        o.addProperty("salesTax", r2(tax));
        o.addProperty("totalTransactionAmount", r2(gross - num(t, "totalDiscountAmount") + num(t, "totalFeeAmount")));
        o.addProperty("last4CardNumbers", str(card, "last4CardNumbers"));
        o.addProperty("driverName", str(card, "driverName"));
        o.addProperty("driverNumber", str(card, "driverNumber"));
        for (String f : List.of("unitNumber", "employeeNumber", "trailerNumber")) if (!t.has(f)) o.addProperty(f, str(card, f));
        o.add("truckstop", stopRef(stop));
        o.addProperty("state", str(stop, "state"));
        JsonObject check = byId("checks", str(t, "checkId"));
        if (check != null) o.add("checkInfo", obj("id", str(check, "id"), "checkType", str(check, "checkType"), "checkDraftNumber", str(check, "checkDraftNumber")));
        return o;
    }

    private static JsonObject stopRef(JsonObject stop) {
        if (stop == null) return obj("name", null, "location", null, "phone", null);
        return obj("id", str(stop, "id"), "name", str(stop, "name"), "location", str(stop, "city") + ", " + str(stop, "state"), "phone", str(stop, "phone"));
    }

    /** The filters the transaction and rejected-transaction reports share. */
    private boolean reportFilters(Req r, JsonObject unitSource, JsonObject t, String dateField) {
        return inDates(r, str(t, dateField)) && eq(r.q("filter[unitNumber]"), str(unitSource, "unitNumber"))
                && eq(r.q("filter[employeeNumber]"), str(unitSource, "employeeNumber"))
                && eq(r.q("filter[trailerNumber]"), str(unitSource, "trailerNumber"))
                && eq(r.q("filter[cardNumber]"), str(t, "last4CardNumbers"))
                && eq(r.q("filter[state]"), str(t, "state"));
    }

    private Object transactionSets(Req r) {
        Session s = auth(r);
        Set<String> scope = accountScope(s, r);
        List<String> products = r.q("filter[productCode]") == null ? null : List.of(r.q("filter[productCode]").split(","));
        boolean unbilledOnly = r.has("filter[statement.id:empty]");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject raw : all("transactionSets")) {
            if (!scope.contains(str(raw, "accountId")) || (unbilledOnly && str(raw, "statementId") != null)) continue;
            JsonObject t = txJson(raw);
            if (!reportFilters(r, t, t, "entryDate")) continue;
            if (products != null) {
                boolean hit = false;
                for (JsonElement l : t.getAsJsonArray("transactions")) hit |= products.contains(str(l.getAsJsonObject(), "productCode"));
                if (!hit) continue;
            }
            out.add(t);
        }
        return page(r, out, "entryDate");
    }

    private JsonObject rejectedJson(JsonObject x) {
        JsonObject o = x.deepCopy();
        JsonObject card = byId("cards", str(x, "cardId"));
        JsonObject stop = byId("truckstops", str(x, "truckstopId"));
        o.addProperty("last4CardNumbers", str(card, "last4CardNumbers"));
        o.add("card", card == null ? JsonNull.INSTANCE : cardJson(card));
        o.add("truckstop", stopRef(stop));
        o.addProperty("state", str(stop, "state"));
        return o;
    }

    private Object transactionErrors(Req r) {
        Session s = auth(r);
        Set<String> scope = accountScope(s, r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject raw : all("transactionErrors")) {
            if (!scope.contains(str(raw, "accountId"))) continue;
            JsonObject x = rejectedJson(raw);
            if (reportFilters(r, x.get("card").isJsonObject() ? x.getAsJsonObject("card") : x, x, "transactionDate")) out.add(x);
        }
        return page(r, out, "transactionDate");
    }

    private Object payments(Req r) {
        Session s = auth(r);
        Set<String> scope = accountScope(s, r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : all("payments")) {
            if (scope.contains(str(p, "accountId")) && inDates(r, str(p, "entryDate")) && eq(r.q("filter[sourceType]"), str(p, "sourceType"))
                    && inAmounts(r, num(p, "amount"))) out.add(p.deepCopy());
        }
        return page(r, out, "entryDate");
    }

    private JsonObject statementJson(JsonObject x) {
        JsonObject o = x.deepCopy();
        JsonObject a = byId("accounts", str(x, "accountId"));
        o.add("company", obj("id", str(a, "id"), "name", str(byId("companies", str(a, "companyId")), "name")));
        return o;
    }

    private List<JsonObject> statementsOf(Session s) {
        Set<String> ids = accountIds(s);
        return all("statements").stream().filter(x -> ids.contains(str(x, "accountId"))).collect(Collectors.toList());
    }

    private Object statements(Req r) {
        Session s = auth(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : statementsOf(s)) if (inDates(r, str(x, "statementDate"))) out.add(statementJson(x));
        return page(r, out, "statementDate");
    }

    private Object lastStatement(Req r) {
        JsonObject last = statementsOf(auth(r)).stream().max(Comparator.comparing(x -> str(x, "statementDate")))
                .orElseThrow(() -> ApiError.of(404, "NotFound", "No Statements", "No statement has been issued yet."));
        return data(obj("id", str(last, "id"), "statementDate", str(last, "statementDate")));
    }

    /** The statement as a one-page PDF; the token comes in the authToken query parameter. */
    private Object statementPdf(Req r, String id) {
        Session s = session(r.q("authToken"));
        JsonObject x = statementJson(owned(s, "statements", id));
        List<String> lines = List.of("Statement " + str(x, "id"), str(x.getAsJsonObject("company"), "name"),
                "Account " + str(x, "accountId"), "Statement date " + day(str(x, "statementDate")),
                "Period " + day(str(x, "periodStart")) + " to " + day(str(x, "periodEnd")),
                "Balance due $" + fmt(num(x, "balanceDue")));
        return new Resp(200, "application/pdf", pdf(lines));
    }

    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 72 720 Td 18 TL");
        for (String line : lines) text.append(" (").append(line.replaceAll("([()\\\\])", "\\\\$1")).append(") Tj T*");
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) out.append(String.format("%010d 00000 n \n", off));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---------------------------------------------------------------- checks and money codes

    private JsonObject checkJson(JsonObject c) {
        JsonObject o = c.deepCopy();
        JsonObject tx = byId("transactionSets", str(c, "transactionSetId"));
        if (tx != null) o.add("transactionSet", txJson(tx));
        return o;
    }

    private Object checks(Req r) {
        Session s = auth(r);
        Set<String> scope = accountScope(s, r);
        String type = r.q("filter[checkType]");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : all("checks")) {
            boolean money = "Money Code".equals(str(c, "checkType"));
            if (!scope.contains(str(c, "accountId")) || ("moneycode".equalsIgnoreCase(type) && !money) || ("check".equalsIgnoreCase(type) && money)) continue;
            if (inDates(r, str(c, "issuedDate")) && eq(r.q("filter[cardNumber]"), str(c, "last4CardNumbers")) && inAmounts(r, num(c, "checkAmount"))) {
                out.add(checkJson(c));
            }
        }
        return page(r, out, "issuedDate");
    }

    private Object issueCheck(Req r) {
        Session s = auth(r);
        role(s, "comcheck.issue", "check.issue");
        JsonObject b = r.object();
        String type = str(b, "checkType");
        boolean money = "moneycode".equalsIgnoreCase(type) || "Money Code".equalsIgnoreCase(type);
        JsonObject account = account(s, str(b, "accountId"));
        requireAuthorizedDevice(s, str(b, "deviceId"), str(b, "deviceToken"));
        Errors e = new Errors(money ? "Money Code Not Issued" : "Check Not Issued");
        Double amount = parseNumber(str(b, "amount"));
        double cap = num(company(s).getAsJsonObject("clientInfo"), "checkAmountLimit");
        double available = num(balances(account), "creditAvailable");
        if (amount == null || amount <= 0) e.add("amount", "Enter an amount greater than $0.");
        else if (amount > cap) e.add("amount", "The amount is over the check limit of $" + fmt(cap) + ".");
        else if (amount > available) e.add("amount", "The amount is over the credit available ($" + fmt(available) + ").");
        String draft = str(b, "checkDraftNumber"), last4 = str(b, "last4CardNumbers");
        if (!money) {
            if (draft == null || !draft.matches("\\d{6,12}")) e.add("checkDraftNumber", "Enter the 6 to 12 digit draft number.");
            else if (all("checks").stream().anyMatch(c -> draft.equals(str(c, "checkDraftNumber")))) e.add("checkDraftNumber", "This draft number was already used.");
        }
        if (last4 != null || !money) {
            boolean cardOk = all("cards").stream().anyMatch(c -> str(account, "id").equals(str(c, "accountId"))
                    && String.valueOf(last4).equals(str(c, "last4CardNumbers")) && "Active".equals(str(c, "cardStatus")));
            if (!cardOk) e.add("last4CardNumbers", "Choose an active card of this account.");
        }
        e.raise();
        String stamp = now();
        JsonObject check = obj("id", "C" + (++nextId), "accountId", str(account, "id"), "checkType", money ? "Money Code" : "Check Off Card",
                "checkStatus", "Issued", "checkDraftNumber", money ? null : draft, "moneyCode", digits(10), "checkAmount", r2(amount),
                "issuedDate", stamp, "entryDate", stamp, "last4CardNumbers", last4, "deviceId", str(b, "deviceId"),
                "issuedBy", str(user(s), "name"), "fields", b.has("fields") ? b.get("fields").deepCopy() : new JsonArray());
        arr("checks").add(check);
        return data(obj("id", str(check, "id"), "moneyCode", str(check, "moneyCode"), "checkAmount", r2(amount)));
    }

    private Object voidMoneyCode(Req r) {
        Session s = auth(r);
        JsonObject b = r.object();
        JsonObject c = owned(s, "checks", str(b, "checkId"));
        requireAuthorizedDevice(s, str(b, "deviceId"), str(b, "deviceToken"));
        if (!"Money Code".equals(str(c, "checkType"))) throw ApiError.of(400, "NotAMoneyCode", "Not Voided", "Only money codes can be voided here.");
        if (!"Issued".equals(str(c, "checkStatus"))) {
            throw ApiError.of(400, "NotVoidable", "Not Voided", "This money code is " + str(c, "checkStatus").toLowerCase(Locale.ROOT) + " and cannot be voided.");
        }
        c.addProperty("checkStatus", "Voided");
        c.addProperty("voidedDate", now());
        return data(obj("id", str(c, "id"), "moneyCode", str(c, "moneyCode"), "checkAmount", num(c, "checkAmount")));
    }

    // ---------------------------------------------------------------- fuel finder

    private Object chains(Req r) {
        auth(r);
        JsonArray out = new JsonArray();
        for (JsonObject c : all("chains")) {
            JsonObject o = c.deepCopy();
            o.addProperty("iconUrl", r.base() + r.prefix + "truckstops/chains/" + str(c, "id") + "/logo");
            out.add(o);
        }
        return data(out);
    }

    private Object chainLogo(String id) throws IOException {
        JsonObject chain = found(byId("chains", id), "chain");
        BufferedImage img = new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(str(chain, "color") == null ? "#336699" : str(chain, "color")).getRGB();
        for (int x = 0; x < 32; x++) for (int y = 0; y < 24; y++) img.setRGB(x, y, (x < 2 || y < 2 || x > 29 || y > 21) ? 0xFFFFFF : rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Resp(200, "image/png", out.toByteArray());
    }

    private JsonObject stopJson(JsonObject t) {
        JsonObject o = t.deepCopy();
        o.addProperty("location", str(t, "city") + ", " + str(t, "state"));
        if (!bool(t, "isInNetwork")) o.addProperty("discountPrice", 0.0);
        return o;
    }

    private static double coordinate(Req r, String name) {
        String v = r.q(name);
        Double d = v == null ? null : parseNumber(v.replace(',', '.'));
        if (d == null) throw fieldError(400, "ValidationError", "Search Failed", name, name + " must be a number.");
        return d;
    }

    private Object stopsNear(Req r) {
        auth(r);
        double lat = coordinate(r, "filter[latitude]"), lng = coordinate(r, "filter[longitude]"), radius = coordinate(r, "filter[radius]");
        boolean inNetworkOnly = Boolean.parseBoolean(r.q("filter[inNetworkonly]"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : all("truckstops")) {
            double miles = Geo.miles(lat, lng, num(t, "latitude"), num(t, "longitude"));
            if (miles > radius || (inNetworkOnly && !bool(t, "isInNetwork"))) continue;
            JsonObject o = stopJson(t);
            o.addProperty("distance", Math.round(miles * 10) / 10.0);
            out.add(o);
        }
        out.sort(Comparator.comparingDouble(o -> num(o, "distance")));
        return data(toArray(out));
    }

    private Object stopsAlongRoute(Req r) {
        auth(r);
        JsonObject b = r.object();
        double range = num(b, "rangeInMiles");
        List<double[]> path = new ArrayList<>();
        if (b.has("encodedPolyLines") && b.get("encodedPolyLines").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("encodedPolyLines")) {
                String encoded = e.isJsonPrimitive() ? e.getAsString() : null;
                if (e.isJsonObject()) for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) if (f.getValue().isJsonPrimitive()) encoded = f.getValue().getAsString();
                try {
                    if (encoded != null) path.addAll(Geo.decode(encoded));
                } catch (IllegalArgumentException ex) {
                    throw fieldError(400, "ValidationError", "Search Failed", "encodedPolyLines", "A polyline could not be decoded.");
                }
            }
        }
        if (path.isEmpty()) throw fieldError(400, "ValidationError", "Search Failed", "encodedPolyLines", "Send the route as encoded polylines.");
        if (range <= 0) throw fieldError(400, "ValidationError", "Search Failed", "rangeInMiles", "rangeInMiles must be above 0.");
        List<Object[]> hits = new ArrayList<>();
        for (JsonObject t : all("truckstops")) {
            if (bool(b, "inNetworkOnly") && !bool(t, "isInNetwork")) continue;
            double best = Double.MAX_VALUE;
            int at = 0;
            for (int i = 0; i < path.size(); i++) {
                double d = path.size() == 1 ? Geo.miles(num(t, "latitude"), num(t, "longitude"), path.get(0)[0], path.get(0)[1])
                        : i + 1 < path.size() ? Geo.milesToSegment(num(t, "latitude"), num(t, "longitude"), path.get(i), path.get(i + 1)) : Double.MAX_VALUE;
                if (d < best) { best = d; at = i; }
            }
            if (best <= range) hits.add(new Object[]{at, best, t});
        }
        hits.sort(Comparator.comparingInt((Object[] h) -> (Integer) h[0]).thenComparingDouble(h -> (Double) h[1]));
        JsonArray out = new JsonArray();
        for (Object[] h : hits) {
            JsonObject o = stopJson((JsonObject) h[2]);
            o.addProperty("distance", Math.round((Double) h[1] * 10) / 10.0);
            out.add(o);
        }
        return data(out);
    }

    private Object locations(Req r) {
        auth(r);
        String q = r.q("filter[search]");
        JsonArray out = new JsonArray();
        if (q == null) return data(out);
        String needle = q.toLowerCase(Locale.ROOT).replaceAll("\\s*,\\s*", ", ");
        for (JsonObject c : all("cities")) {
            String full = (str(c, "city") + ", " + str(c, "state")).toLowerCase(Locale.ROOT);
            if ((full.startsWith(needle) || str(c, "state").equalsIgnoreCase(q)) && out.size() < 10) out.add(c.deepCopy());
        }
        return data(out);
    }

    // ---------------------------------------------------------------- notifications

    private JsonObject notification(Session s, String id) {
        JsonObject n = byId("notificationDetails", id);
        if (n == null || !str(profile(s), "id").equals(str(n, "profileId"))) throw ApiError.of(404, "NotFound", "Not Found", "No such notification: " + id + ".");
        return n;
    }

    private static JsonObject notificationJson(JsonObject n) { return without(n, "profileId"); }

    private Object notificationDetails(Req r) {
        String profileId = str(profile(auth(r)), "id");
        String dismissed = r.q("filter[notificationdetails.dismissed]"), read = r.q("filter[notificationdetails.read]");
        List<JsonObject> out = new ArrayList<>();
        int unread = 0;
        for (JsonObject n : all("notificationDetails")) {
            if (!profileId.equals(str(n, "profileId"))) continue;
            if (!bool(n, "read") && !bool(n, "dismissed")) unread++;
            if ((dismissed == null || Boolean.parseBoolean(dismissed) == bool(n, "dismissed")) && (read == null || Boolean.parseBoolean(read) == bool(n, "read"))) {
                out.add(notificationJson(n));
            }
        }
        JsonObject page = (JsonObject) page(r, out, "sentDate");
        page.add("meta", obj("totalUnread", unread));
        return page;
    }

    private Object patchNotification(Req r, String id) {
        JsonObject n = notification(auth(r), id);
        JsonElement body = r.json();
        if (!body.isJsonArray()) throw ApiError.of(400, "BadRequest", "Not Updated", "Send a list of patch operations.");
        for (JsonElement e : body.getAsJsonArray()) {
            JsonObject op = e.getAsJsonObject();
            String path = str(op, "path");
            if (!"replace".equals(str(op, "op")) || !("/read".equals(path) || "/dismissed".equals(path)) || op.get("value") == null || !op.get("value").isJsonPrimitive()) {
                throw ApiError.of(400, "BadRequest", "Not Updated", "Only replace of /read or /dismissed is supported.");
            }
            n.addProperty(path.substring(1), Boolean.parseBoolean(op.get("value").getAsString()));
        }
        return data(notificationJson(n));
    }

    // ---------------------------------------------------------------- clients and requests for payment

    private JsonObject client(Session s, String id) {
        JsonObject c = company(s);
        if (!str(c, "id").equals(id)) throw ApiError.of(403, "Forbidden", "Not Allowed", "Client " + id + " is not your company.");
        return c;
    }

    private static JsonObject clientJson(JsonObject c) {
        return obj("id", str(c, "id"), "name", str(c, "name"), "blynkConfiguration", copy(c.get("blynkConfiguration")),
                "cashAndChecksConfiguration", obj());
    }

    private Object rfpBanner(JsonObject c) {
        JsonObject cfg = c.getAsJsonObject("blynkConfiguration");
        if (!bool(cfg, "configurationEnabled")) {
            return data(obj("id", null, "message", "Set up Zelle to send requests for payment.", "style", "FIXED", "sentiment", "NEUTRAL"));
        }
        JsonObject last = all("rfps").stream().filter(x -> str(c, "id").equals(str(x, "companyId")))
                .max(Comparator.comparing(x -> str(x, "date"))).orElse(null);
        if (last == null) return data(obj("id", null, "message", null, "style", null, "sentiment", null));
        String what = "Request #" + str(last, "id") + " for $" + fmt(num(last, "requestedAmount"));
        String[] how = switch (String.valueOf(str(last, "category"))) {
            case "CLOSED_PAID" -> new String[]{" was paid.", "POSITIVE"};
            case "OPEN" -> new String[]{" is open.", "NEUTRAL"};
            case "FAILED" -> new String[]{" failed.", "NEGATIVE"};
            default -> new String[]{" closed unpaid.", "NEGATIVE"};
        };
        return data(obj("id", str(last, "id"), "message", what + how[0], "style", "DISMISSIBLE", "sentiment", how[1]));
    }

    private Object rfps(Req r) {
        Session s = auth(r);
        role(s, "rfp.zelle.view", "rfp.zelle.create");
        String companyId = str(company(s), "id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : all("rfps")) {
            if (companyId.equals(str(x, "companyId")) && inDates(r, str(x, "date"))) out.add(without(x, "companyId"));
        }
        return page(r, out, "date");
    }

    private JsonObject newRfp(String companyId, double amount, String memo, String issuedBy) {
        JsonObject rfp = obj("id", ++nextId, "companyId", companyId, "date", now(), "requestedAmount", fmt(amount), "paidAmount", null,
                "status", "Open", "memo", memo, "category", "OPEN", "issuedBy", issuedBy);
        arr("rfps").add(rfp);
        return rfp;
    }

    private Object createRfp(Req r) {
        Session s = auth(r);
        role(s, "rfp.zelle.create");
        JsonObject b = r.object();
        JsonObject c = client(s, str(b, "companyNumber"));
        if (!bool(c.getAsJsonObject("blynkConfiguration"), "configurationEnabled")) {
            throw ApiError.of(400, "ZelleNotConfigured", "Zelle Not Set Up", "Set up Zelle before requesting payments.");
        }
        Double amount = parseNumber(str(b, "requestedAmount"));
        if (amount == null || amount <= 0) throw fieldError(400, "ValidationError", "Request Not Sent", "requestedAmount", "Enter an amount greater than $0.");
        return data(without(newRfp(str(c, "id"), amount, str(b, "memo"), str(user(s), "name")), "companyId"));
    }

    private Object putZelleConfig(Req r) {
        Session s = auth(r);
        role(s, "rfp.zelle.create");
        JsonObject c = company(s);
        JsonObject b = r.object();
        Errors e = new Errors("Zelle Not Set Up");
        for (String f : List.of("zelleToken", "accountHolderName", "authorizedSignature", "zelleAgreementSignedDate")) {
            if (str(b, f) == null) e.add(f, "This field is required.");
        }
        Double initial = b.has("initialRFPAmount") ? parseNumber(str(b, "initialRFPAmount")) : Double.valueOf(0);
        if (initial == null || initial < 0) e.add("initialRFPAmount", "Enter an amount of $0 or more.");
        e.raise();
        String signed = str(b, "zelleAgreementSignedDate");
        c.add("blynkConfiguration", obj("agreement", signed.length() > 19 ? signed.substring(0, 19) : signed, "configurationEnabled", true,
                "scheduledEnabled", false, "token", str(b, "zelleToken"), "accountHolderName", str(b, "accountHolderName"),
                "authorizedSignature", str(b, "authorizedSignature")));
        if (initial > 0) newRfp(str(c, "id"), initial, str(b, "initialRFPNote"), str(user(s), "name"));
        return data(clientJson(c));
    }

    // ---------------------------------------------------------------- documents, company, feedback, orders

    private Object documents(Req r) {
        auth(r);
        JsonArray out = new JsonArray();
        for (JsonObject d : all("documents")) out.add(obj("id", str(d, "id"), "name", str(d, "name"), "hidden", str(d, "hidden"), "required", str(d, "required")));
        return data(out);
    }

    private Object document(Req r, String id) {
        JsonObject d = found(byId("documents", id), "document");
        if (!bool(d, "public")) auth(r);
        JsonObject o = obj("id", str(d, "id"), "name", str(d, "name"), "hidden", str(d, "hidden"), "required", str(d, "required"));
        if (r.q("include") != null && List.of(r.q("include").split(",")).contains("contents")) o.addProperty("contents", str(d, "contents"));
        return data(o);
    }

    private Object acceptDocument(Req r, String id) {
        JsonObject user = user(auth(r));
        JsonObject d = found(byId("documents", id), "document");
        if (!bool(r.object(), "agreed")) throw fieldError(400, "ValidationError", "Not Accepted", "agreed", "Accept the document to continue.");
        JsonArray agreed = user.getAsJsonArray("agreedDocs");
        if (!strings(agreed).contains(id)) agreed.add(id);
        return data(obj("id", id, "name", str(d, "name"), "agreed", "Y", "agreedDate", now()));
    }

    private Object currentCompany(Req r) {
        JsonObject c = company(auth(r));
        JsonObject o = obj("id", str(c, "id"), "name", str(c, "name"), "location", str(c, "location"));
        if ("address".equals(r.q("include"))) o.add("address", copy(c.get("address")));
        return data(o);
    }

    private Object feedback(Req r) {
        Session s = auth(r);
        JsonObject b = r.object();
        Errors e = new Errors("Feedback Not Sent");
        if (b.has("feedbackType") || b.has("feedbackText")) {
            if (str(b, "feedbackText") == null) e.add("feedbackText", "Write your feedback.");
            if (str(b, "fileData") != null) {
                try {
                    Base64.getMimeDecoder().decode(str(b, "fileData"));
                } catch (IllegalArgumentException ex) {
                    e.add("fileData", "The attached image could not be read.");
                }
            }
        } else if (b.entrySet().isEmpty()) e.add("feedbackText", "Write your feedback.");
        e.raise();
        JsonObject item = b.deepCopy();
        item.addProperty("id", "F" + (++nextId));
        item.addProperty("userId", s.userId());
        item.addProperty("profileId", s.profileId());
        item.addProperty("receivedDate", now());
        arr("feedback").add(item);
        return data(obj("id", str(item, "id"), "receivedDate", str(item, "receivedDate")));
    }

    private Object order(Req r) {
        Session s = auth(r);
        role(s, "card.order", "comcheck.order");
        JsonObject b = r.object();
        Errors e = new Errors("Order Not Placed");
        if (str(b, "accountId") != null) account(s, str(b, "accountId"));
        JsonObject address = b.has("address") && b.get("address").isJsonObject() ? b.getAsJsonObject("address") : new JsonObject();
        for (String f : List.of("streetLine1", "city", "state", "zip")) if (str(address, f) == null) e.add(f, "The shipping address needs " + f + ".");
        if (str(address, "zip") != null && !str(address, "zip").matches("\\d{5}(-\\d{4})?")) e.add("zip", "Enter a 5-digit ZIP code.");
        int items = 0;
        if (b.has("products") && b.get("products").isJsonArray()) {
            for (JsonElement p : b.getAsJsonArray("products")) {
                Double count = parseNumber(str(p.getAsJsonObject(), "count"));
                if (count == null || count < 0) e.add("products", "Enter a count for " + str(p.getAsJsonObject(), "name") + ".");
                else items += count.intValue();
            }
        }
        if (items == 0) e.add("products", "Choose at least one product.");
        e.raise();
        JsonObject order = b.deepCopy();
        order.addProperty("id", "O" + (++nextId));
        order.addProperty("userId", s.userId());
        order.addProperty("profileId", s.profileId());
        order.addProperty("orderDate", now());
        order.addProperty("status", "Received");
        arr("orders").add(order);
        return data(obj("id", str(order, "id"), "status", "Received", "orderDate", str(order, "orderDate")));
    }

    // ---------------------------------------------------------------- helpers

    private Object seed(Req r, String key) {
        auth(r);
        return data(st.get(key).deepCopy());
    }

    /** Records of one of the session's accounts. */
    private Predicate<JsonObject> mine(Session s, String accountId) {
        String acc = str(account(s, accountId), "id");
        return x -> acc.equals(str(x, "accountId"));
    }

    /** Collects field errors and answers them together as 400. */
    private static final class Errors {
        final String header;
        final JsonArray list = new JsonArray();

        Errors(String header) {
            this.header = header;
        }

        void add(String field, String message) {
            list.add(ApiError.error("ValidationError", header, message, field));
        }

        void raise() {
            if (list.size() > 0) throw new ApiError(400, list);
        }
    }

    static ApiError fieldError(int status, String code, String header, String field, String message) {
        JsonArray a = new JsonArray();
        a.add(ApiError.error(code, header, message, field));
        return new ApiError(status, a);
    }

    /** Sorts newest first by the date field, then applies page[number] (from 1) and page[size]. */
    private static Object page(Req r, List<JsonObject> items, String dateField) {
        items.sort(Comparator.comparing((JsonObject o) -> String.valueOf(str(o, dateField))).reversed());
        Double size = parseNumber(r.q("page[size]")), number = parseNumber(r.q("page[number]"));
        List<JsonObject> out = items;
        if (size != null && size > 0) {
            int n = Math.max(1, number == null ? 1 : number.intValue()), from = (n - 1) * size.intValue();
            out = from >= items.size() ? List.of() : items.subList(from, Math.min(items.size(), from + size.intValue()));
        }
        return data(toArray(out));
    }

    private static boolean inDates(Req r, String date) {
        LocalDate from = dateParam(r, "filter[startDate]"), to = dateParam(r, "filter[endDate]"), d = day(date);
        if (from == null && to == null) return true;
        return d != null && (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
    }

    private static LocalDate dateParam(Req r, String name) {
        String v = r.q(name);
        if (v == null) return null;
        LocalDate d = day(v);
        if (d == null) throw fieldError(400, "ValidationError", "Invalid Filter", name, "Use a date like 2024-03-07 for " + name + ".");
        return d;
    }

    /** Reads yyyy-MM-dd[THH:mm:ss...], yyyy/MM/dd, MM/dd/yyyy or MM/dd/yy. */
    static LocalDate day(String s) {
        if (s == null) return null;
        try {
            String v = s.trim();
            if (v.matches("\\d{4}[-/]\\d{2}[-/]\\d{2}.*")) return LocalDate.parse(v.substring(0, 10).replace('/', '-'));
            String[] p = v.split("/");
            if (p.length == 3) return LocalDate.of(Integer.parseInt(p[2]) < 100 ? 2000 + Integer.parseInt(p[2]) : Integer.parseInt(p[2]), Integer.parseInt(p[0]), Integer.parseInt(p[1]));
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    private static boolean inAmounts(Req r, double amount) {
        Double min = parseNumber(r.q("filter[amount:greaterThanEqual]")), max = parseNumber(r.q("filter[amount:lessThanEqual]"));
        return (min == null || amount >= min) && (max == null || amount <= max);
    }

    private static boolean weak(String password) {
        return password == null || password.length() < 8 || !password.matches(".*[A-Za-z].*") || !password.matches(".*\\d.*");
    }

    private static boolean eq(String wanted, String value) { return wanted == null || wanted.equalsIgnoreCase(value); }

    private static String yesNo(String v, String field) {
        if ("Y".equalsIgnoreCase(v) || "true".equalsIgnoreCase(v)) return "Y";
        if ("N".equalsIgnoreCase(v) || "false".equalsIgnoreCase(v)) return "N";
        throw fieldError(400, "ValidationError", "Setting Not Saved", field, field + " must be Y or N.");
    }

    private static JsonArray distinct(List<JsonObject> items, Predicate<JsonObject> keep, String field) {
        JsonArray out = new JsonArray();
        items.stream().filter(keep).map(o -> str(o, field)).filter(v -> v != null && !v.isEmpty()).distinct().sorted().forEach(out::add);
        return out;
    }

    private String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    private static String maskEmail(String email) {
        int at = email.indexOf('@');
        return at <= 1 ? email : email.charAt(0) + "***" + email.substring(at);
    }

    static String now() { return LocalDateTime.now().format(STAMP); }

    static JsonObject data(JsonElement e) { return obj("data", e); }

    JsonArray arr(String name) {
        if (!st.has(name)) st.add(name, new JsonArray());
        return st.getAsJsonArray(name);
    }

    List<JsonObject> all(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(name)) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject byId(String collection, String id) {
        if (id == null) return null;
        for (JsonObject o : all(collection)) if (id.equals(str(o, "id"))) return o;
        return null;
    }

    static <T> T found(T value, String what) {
        if (value == null) throw ApiError.of(404, "NotFound", "Not Found", "No such " + what + ".");
        return value;
    }

    static JsonArray toArray(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return null;
        String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return s.isBlank() ? null : s;
    }

    static double num(JsonObject o, String key) {
        Double d = parseNumber(str(o, key));
        return d == null ? 0 : d;
    }

    static boolean bool(JsonObject o, String key) {
        String s = str(o, key);
        return "true".equalsIgnoreCase(s) || "Y".equalsIgnoreCase(s);
    }

    static Double parseNumber(String s) {
        if (s == null) return null;
        try {
            return Double.valueOf(s.replace("$", "").replace(",", "").trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static double r2(double v) { return Math.round(v * 100) / 100.0; }

    static String fmt(double v) { return String.format(Locale.US, "%.2f", v); }

    static JsonElement copy(JsonElement e) { return e == null ? JsonNull.INSTANCE : e.deepCopy(); }

    static JsonObject without(JsonObject o, String key) {
        JsonObject copy = o.deepCopy();
        copy.remove(key);
        return copy;
    }

    /** A JSON object from key, value pairs (String, Number, Boolean, JsonElement or null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(v.toString()));
        }
        return o;
    }
}
