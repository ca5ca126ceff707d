// Stand-in for the survey REST API server, which cannot be had here: serves every ApiService endpoint on 127.0.0.1, computed from the request and stubs/api-data.json.
package com.evtator.agristack.stub;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.*;
import java.util.function.Predicate;

public final class ApiStubServer {
    private interface Handler { Object handle(Req r) throws Exception; }
    private record Route(boolean open, Handler handler) {}
    private record Req(Map<String, String> query, JsonElement body, JsonObject user, String bearer) {
        JsonObject obj() { return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(); }
        String s(String k) { return str(obj(), k); }
        String q(String k) { return query.get(k); }
    }
    private record Otp(String code, long until) {}
    private static final int OTP_SECONDS = 300;
    private static ApiStubServer running;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom rnd = new SecureRandom();
    private final HttpServer server;
    private final JsonObject db;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();          // token -> userName
    private final Map<String, Otp> otps = new HashMap<>();               // mobile, e-mail or "aadhaar:<n>" -> OTP
    private final Map<String, String> ekycTxns = new HashMap<>();        // txnId -> Aadhaar number
    private final Map<Integer, String> ioStatus = new HashMap<>(), unableToSurvey = new HashMap<>();
    private final Map<String, Boolean> availability = new HashMap<>();
    private final List<JsonObject> exceptions = new ArrayList<>();
    private JsonObject lastUser, lastEkyc;

    public static synchronized ApiStubServer start(int port) throws IOException {
        if (running == null) running = new ApiStubServer(port);
        return running;
    }

    public synchronized void stop() {
        server.stop(0);
        synchronized (ApiStubServer.class) { if (running == this) running = null; }
    }

    public int port() { return server.getAddress().getPort(); }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : URI.create(System.getProperty("api.baseUrl", "http://127.0.0.1:8089/")).getPort();
        System.out.println("API stand-in listening on http://127.0.0.1:" + start(port).port() + "/");
    }

    private ApiStubServer(int port) throws IOException {
        db = JsonParser.parseString(Files.readString(Path.of(System.getProperty("api.data", "stubs/api-data.json")))).getAsJsonObject();
        // Open (no bearer token): auth token/login/login-device/register/language, user checks and Aadhaar validation,
        // password check-mobile/forgot/change (change: token, or first password of a just-registered user), OTP request/send/verify,
        // master states/districts/talukas/villages/banks, and everything RetrofitBuilder sends without a token: ekyc/*, profile/*.
        open("POST /api/auth/token", this::token);
        open("POST /api/auth/login", this::login);
        open("POST /api/auth/login-device", this::loginDevice);
        open("POST /api/auth/register", this::register);
        open("POST /api/auth/language", this::language);
        open("POST /api/user/check-mobile", r -> exists("Mobile number", mobile(r.s("mobileNumber")), "mobileNumber"));
        open("POST /api/user/check-email", r -> exists("E-mail", email(r.s("email")), "email"));
        open("POST /api/user/check-aadhaar", r -> exists("Aadhaar number", aadhaar(r.s("aadhaarNumber")), "aadhaarNumber"));
        open("GET /api/user/validate-aadhaar", r -> validateAadhaar(r.q("aadhaarNumber")));
        open("POST /api/password/check-mobile", this::forgotCheckMobile);
        open("POST /api/password/forgot", this::forgotPassword);
        open("POST /api/password/change", this::changePassword);
        open("POST /api/otp/request", this::sendOtp);
        open("POST /api/otp/send", this::sendOtp);
        open("POST /api/otp/verify", this::verifyOtp);
        open("GET /api/master/states", r -> ok("Success", list("states")));
        open("GET /api/master/districts", r -> { int s = qi(r, "stateCode"); return ok("Success", filter("districts", d -> num(d, "stateLgdCode") == s)); });
        open("GET /api/master/talukas", r -> ok("Success", talukas(qi(r, "stateCode"), qi(r, "districtCode"))));
        open("GET /api/master/villages", r -> { JsonArray ts = talukas(qi(r, "stateCode"), qi(r, "districtCode")); int t = qi(r, "talukaCode");
            boolean chain = ts.contains(first("talukas", "subDistrictLgdCode", t));
            return ok("Success", filter("villages", v -> chain && num(v, "subDistrictLgdCode") == t)); });
        open("GET /api/master/banks", r -> ok("Success", list("banks")));
        open("GET /api/ekyc/validate-aadhaar", r -> validateAadhaar(r.q("aadhaarNumber")));
        open("GET /api/ekyc/request-otp", this::ekycOtp);
        open("POST /api/ekyc/face", this::ekycFace);
        open("POST /api/ekyc/validate-otp", this::ekycValidateOtp);
        open("POST /api/ekyc/farmer-details", r -> lastEkyc == null ? res(400, "No eKYC has been completed", null) : ok("Success", lastEkyc));
        open("POST /api/ekyc/esign", this::esign);
        open("GET /api/ekyc/by-aadhaar", r -> { JsonObject e = ekycData(aadhaar(r.q("aadhaarNumber")));
            return e == null ? res(400, "No record found for this Aadhaar number", null) : ok("Success", e); });
        open("POST /api/ekyc/check-mobile-duplication", r -> { String m = mobile(r.s("mobileNumber")), a = aadhaar(r.s("aadhaarNumber"));
            boolean dup = !filter("users", u -> m.equals(str(u, "mobileNumber")) && !a.equals(str(u, "aadhaarNumber"))).isEmpty();
            return ok(dup ? "Mobile number is linked to another farmer" : "Mobile number is not linked to another farmer", flags(dup, null)); });
        open("GET /api/profile/my-info", this::myInfo);
        open("POST /api/profile/photo", this::photo);
        // Bearer token required.
        auth("POST /api/auth/logout", r -> { tokens.remove(r.bearer()); return ok("Logged out successfully", str(r.user(), "userName")); });
        auth("POST /api/user/deactivate", r -> { r.user().addProperty("active", false);
            tokens.values().removeIf(n -> n.equals(str(r.user(), "userName"))); return ok("User deactivated", null); });
        auth("GET /api/master/config", r -> ok("Success", db.get("config")));
        auth("POST /api/master/config-by-surveyor", r -> ok("Success", db.get("config")));
        for (String[] m : new String[][]{{"irrigations", "irrigations"}, {"irrigation-sources", "irrigationSources"}, {"ekyc-data", "irrigationSources"},
                {"crop-categories", "cropCategories"}, {"crops", "crops"}, {"crop-varieties", "cropVarieties"}, {"crop-types", "cropTypes"},
                {"crop-statuses", "cropStatuses"}, {"na-types", "naTypes"}, {"seasons", "seasons"}, {"unit-types", "unitTypes"}, {"years", "years"},
                {"unable-to-survey-reasons", "unableToSurveyReasons"}, {"flexible-survey-reasons", "flexibleSurveyReasons"}})
            auth("GET /api/master/" + m[0], r -> ok("Success", list(m[1])));
        auth("GET /api/master/current-season", r -> { JsonArray c = filter("seasons", s -> s.has("isCurrent") && s.get("isCurrent").getAsBoolean());
            return c.isEmpty() ? res(400, "No current season", null) : ok("Success", c.get(0)); });
        auth("GET /api/master/units", r -> { int v = qi(r, "villageCode"); return ok("Success", filter("units", u -> num(u, "villageLgdCode") == v)); });
        auth("POST /api/survey/all-plot-data", r -> ok("Success", plots(r)));
        auth("POST /api/survey/plot-status", this::plotStatus);
        auth("POST /api/survey/availability", r -> { boolean a = !r.obj().has("isAvailable") || r.obj().get("isAvailable").getAsBoolean();
            availability.put(str(r.user(), "userName"), a); return ok(a ? "Marked available for survey" : "Marked unavailable for survey", a); });
        auth("POST /api/survey/unable-to-survey", this::markUnable);
        auth("POST /api/survey/io-status", r -> { JsonObject p = plot(num(r.obj(), "plotId"));
            if (p == null) return res(400, "Plot not found", null);
            JsonObject o = res(200, "Success", null); o.addProperty("plotId", num(p, "plotId")); o.addProperty("ioStatus", ioStatus.getOrDefault(num(p, "plotId"), "PENDING")); return o; });
        auth("POST /api/survey/io-status/update", r -> { JsonObject p = plot(num(r.obj(), "plotId")); String s = r.s("ioStatus");
            if (p == null || s.isEmpty()) return res(400, p == null ? "Plot not found" : "ioStatus is required", null);
            ioStatus.put(num(p, "plotId"), s); return ok("IO status updated", null); });
        auth("POST /api/survey/village-distance", this::villageDistance);
        auth("POST /api/log/exception", r -> { exceptions.add(r.obj()); return ok("Exception logged", exceptions.size()); });
        auth("GET /api/segment/info", r -> { int v = num(r.user(), "villageCode"); return ok("Success", filter("segments", s -> num(s, "villageLgdCode") == v)); });
        auth("POST /api/segment/by-location", this::segmentsNear);
        auth("POST /api/segment/by-survey-number", r -> { int v = num(r.obj(), "villageLgdCode"); String n = r.s("surveyNumber");
            return ok("Success", filter("segments", s -> num(s, "villageLgdCode") == v && (n.isEmpty() || n.equals(str(s, "surveyNumber"))))); });
        auth("POST /api/segment/owners", this::addOwners);

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    private void open(String key, Handler h) { routes.put(key, new Route(true, h)); }
    private void auth(String key, Handler h) { routes.put(key, new Route(false, h)); }

    private synchronized void serve(HttpExchange ex) throws IOException {
        int http = 200;
        Object out;
        try {
            Route route = routes.get(ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
            String h = Optional.ofNullable(ex.getRequestHeaders().getFirst("Authorization")).orElse("");
            String bearer = h.startsWith("Bearer ") ? h.substring(7).trim() : "";
            JsonObject user = tokens.containsKey(bearer) ? user("userName", tokens.get(bearer)) : null;
            if (user != null && user.has("active") && !user.get("active").getAsBoolean()) user = null;
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (route == null) { http = 404; out = res(404, "No such endpoint", null); }
            else if (!route.open() && user == null) { http = 401; out = res(401, "Unauthorized: a valid bearer token is required", null); }
            else out = route.handler().handle(new Req(query(ex.getRequestURI().getRawQuery()), raw.isBlank() ? JsonNull.INSTANCE : JsonParser.parseString(raw), user, bearer));
        } catch (Unauthorized e) {
            http = 401; out = res(401, "Unauthorized: a valid bearer token is required", null);
        } catch (BadRequest | JsonParseException e) {
            out = res(400, e.getMessage(), null);
        } catch (Exception e) {
            http = 500; out = res(500, "Server error: " + e, null);
        }
        byte[] bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(http, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private static final class BadRequest extends RuntimeException { BadRequest(String m) { super(m); } }

    // ---- JSON helpers
    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null) for (String p : raw.split("&")) { int i = p.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(p.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8)); }
        return m;
    }
    private static String str(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString().trim() : ""; }
    private static int num(JsonObject o, String k) { try { return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0; } catch (RuntimeException e) { return 0; } }
    private static Double dbl(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : null; }
    private static int qi(Req r, String k) {
        try { return Integer.parseInt(r.q(k)); } catch (RuntimeException e) { throw new BadRequest(k + " is required and must be a number"); }
    }
    private JsonObject res(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code); o.addProperty("message", message); o.addProperty("status", code == 200);
        if (data != null) o.add("data", data instanceof JsonElement j ? j.deepCopy() : gson.toJsonTree(data));
        return o;
    }
    private JsonObject ok(String message, Object data) { return res(200, message, data); }
    private JsonArray list(String key) { return db.has(key) ? db.getAsJsonArray(key) : new JsonArray(); }
    private JsonArray filter(String key, Predicate<JsonObject> p) {
        JsonArray a = new JsonArray();
        for (JsonElement e : list(key)) if (p.test(e.getAsJsonObject())) a.add(e);
        return a;
    }
    private JsonArray talukas(int state, int district) {
        JsonObject d = first("districts", "districtLgdCode", district);
        return d != null && num(d, "stateLgdCode") == state ? filter("talukas", t -> num(t, "districtLgdCode") == district) : new JsonArray();
    }
    private JsonObject first(String key, String field, int value) {
        JsonArray a = filter(key, o -> num(o, field) == value);
        return a.isEmpty() ? null : a.get(0).getAsJsonObject();
    }
    private JsonObject user(String field, String value) {
        if (value == null || value.isEmpty()) return null;
        JsonArray a = filter("users", u -> value.equalsIgnoreCase(str(u, field)));
        return a.isEmpty() ? null : a.get(0).getAsJsonObject();
    }
    private static JsonObject flags(Boolean exist, Boolean valid) {
        JsonObject o = new JsonObject();
        if (exist != null) o.addProperty("isExist", exist);
        if (valid != null) o.addProperty("isValid", valid);
        return o;
    }
    private String newToken() { byte[] b = new byte[16]; rnd.nextBytes(b); return HexFormat.of().formatHex(b); }

    // ---- validation
    private static String mobile(String m) { if (!m.matches("[6-9]\\d{9}")) throw new BadRequest("Enter a valid 10 digit mobile number"); return m; }
    private static String email(String e) { if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new BadRequest("Enter a valid e-mail address"); return e.toLowerCase(); }
    /** 12 digits, not starting with 0 or 1, not all the same digit. */
    private static boolean aadhaarOk(String a) { return a != null && a.matches("[2-9]\\d{11}") && !a.matches("(\\d)\\1{11}"); }
    private static String aadhaar(String a) { if (!aadhaarOk(a)) throw new BadRequest("Invalid Aadhaar number"); return a; }
    private static void password(String p, String confirm) {
        if (p.length() < 8) throw new BadRequest("Password must be at least 8 characters");
        if (!confirm.isEmpty() && !confirm.equals(p)) throw new BadRequest("Passwords do not match");
    }

    // ---- users, tokens, OTPs
    private JsonObject loginData(JsonObject u, String token) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"userId", "userName", "fullName", "mobileNumber", "email", "role", "isPasswordChanged", "language", "stateCode", "districtCode", "talukaCode", "villageCode"})
            if (u.has(k)) d.add(k, u.get(k));
        if (token != null) d.addProperty("token", token);
        return d;
    }
    private JsonObject checkCredentials(Req r) {
        JsonObject u = user("userName", r.s("userName"));
        if (u == null || str(u, "password").isEmpty() || !str(u, "password").equals(r.s("password")))
            throw new BadRequest("Invalid user name or password");
        if (u.has("active") && !u.get("active").getAsBoolean()) throw new BadRequest("User is deactivated");
        return u;
    }
    private String issue(JsonObject u, String current) {
        lastUser = u;
        if (str(u, "userName").equals(tokens.get(current))) return current;
        String t = newToken();
        tokens.put(t, str(u, "userName"));
        return t;
    }
    private Object token(Req r) {
        JsonObject u = checkCredentials(r);
        JsonObject d = new JsonObject();
        d.addProperty("token", issue(u, r.bearer())); d.add("userId", u.get("userId")); d.add("userName", u.get("userName"));
        return ok("Token generated", d);
    }
    private Object login(Req r) { JsonObject u = checkCredentials(r); return ok("Login successful", loginData(u, issue(u, r.bearer()))); }
    private Object loginDevice(Req r) {
        JsonObject u = user("mobileNumber", mobile(r.s("mobileNumber")));
        String device = r.s("deviceId");
        if (u == null) return res(400, "Mobile number is not registered", null);
        if (device.isEmpty()) return res(400, "Device id is required", null);
        if (!str(u, "deviceId").isEmpty() && !str(u, "deviceId").equals(device)) return res(400, "This device is not registered for this user", null);
        if (u.has("active") && !u.get("active").getAsBoolean()) return res(400, "User is deactivated", null);
        u.addProperty("deviceId", device);
        return ok("Login successful", loginData(u, issue(u, r.bearer())));
    }
    private Object register(Req r) {
        if (r.s("fullName").isEmpty()) return res(400, "Name is required", null);
        String m = mobile(r.s("mobileNumber"));
        if (user("mobileNumber", m) != null) return res(400, "Mobile number is already registered", null);
        if (!r.s("email").isEmpty() && user("email", email(r.s("email"))) != null) return res(400, "E-mail is already registered", null);
        if (!r.s("aadhaarNumber").isEmpty() && user("aadhaarNumber", aadhaar(r.s("aadhaarNumber"))) != null) return res(400, "Aadhaar number is already registered", null);
        String name = r.s("userName").isEmpty() ? m : r.s("userName");
        if (user("userName", name) != null) return res(400, "User name is already taken", null);
        if (!r.s("password").isEmpty()) password(r.s("password"), "");
        JsonObject u = r.obj().deepCopy();
        int id = 0;
        for (JsonElement e : list("users")) id = Math.max(id, num(e.getAsJsonObject(), "userId"));
        u.addProperty("userId", id + 1); u.addProperty("userName", name);
        u.addProperty("role", r.s("role").isEmpty() ? "Surveyor" : r.s("role"));
        u.addProperty("isPasswordChanged", !r.s("password").isEmpty()); u.addProperty("active", true);
        if (!r.s("email").isEmpty()) u.addProperty("email", r.s("email").toLowerCase());
        list("users").add(u);
        return ok("Registration successful", loginData(u, null));
    }
    private Object language(Req r) {
        if (r.s("language").isEmpty()) return res(400, "language is required", null);
        if (r.user() != null) r.user().addProperty("language", r.s("language"));
        return ok("Language updated", null);
    }
    private Object exists(String what, String value, String field) {
        boolean e = user(field, value) != null;
        return ok(what + (e ? " is already registered" : " is not registered"), flags(e, null));
    }
    private Object validateAadhaar(String a) {
        return aadhaarOk(a) ? ok("Aadhaar number is valid", flags(null, true)) : res(400, "Invalid Aadhaar number", flags(null, false));
    }
    private JsonObject otpFor(String key, String mobile, String email) {
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        otps.put(key, new Otp(code, System.currentTimeMillis() + OTP_SECONDS * 1000L));
        JsonObject d = new JsonObject();
        d.addProperty("otp", code);
        if (mobile != null) d.addProperty("mobileNumber", mobile);
        if (email != null) d.addProperty("email", email);
        d.addProperty("expiresInSeconds", OTP_SECONDS);
        return d;
    }
    private boolean checkOtp(String key, String code) {
        Otp o = otps.get(key);
        if (o == null || o.until() < System.currentTimeMillis() || !o.code().equals(code)) return false;
        otps.remove(key);
        return true;
    }
    private String otpKey(Req r) {
        if (!r.s("mobileNumber").isEmpty()) return mobile(r.s("mobileNumber"));
        if (!r.s("email").isEmpty()) return email(r.s("email"));
        throw new BadRequest("mobileNumber or email is required");
    }
    private Object sendOtp(Req r) {
        String k = otpKey(r);
        return ok("OTP sent to " + k, k.contains("@") ? otpFor(k, null, k) : otpFor(k, k, null));
    }
    private Object verifyOtp(Req r) {
        return checkOtp(otpKey(r), r.s("otp")) ? ok("OTP verified", flags(null, true)) : res(400, "Invalid or expired OTP", flags(null, false));
    }
    private Object forgotCheckMobile(Req r) {
        String m = mobile(r.s("mobileNumber"));
        return user("mobileNumber", m) == null ? res(400, "Mobile number is not registered", null) : ok("OTP sent to registered mobile number", otpFor(m, m, null));
    }
    private Object forgotPassword(Req r) {
        String m = mobile(r.s("mobileNumber"));
        JsonObject u = user("mobileNumber", m);
        if (u == null) return res(400, "Mobile number is not registered", null);
        password(r.s("newPassword"), r.s("confirmPassword"));
        if (!checkOtp(m, r.s("otp"))) return res(400, "Invalid or expired OTP", null);
        u.addProperty("password", r.s("newPassword")); u.addProperty("isPasswordChanged", true);
        return ok("Password reset successfully", str(u, "userName"));
    }
    private Object changePassword(Req r) {
        JsonObject u = r.user(), named = !r.s("userName").isEmpty() ? user("userName", r.s("userName"))
                : r.s("mobileNumber").isEmpty() ? null : user("mobileNumber", mobile(r.s("mobileNumber")));
        if (u == null || (named != null && named != u)) {
            if (named == null) return res(400, "User not found", null);
            if (!str(named, "password").isEmpty()) throw new Unauthorized();
            u = named;
        } else if (!r.s("oldPassword").isEmpty() && !r.s("oldPassword").equals(str(u, "password"))) return res(400, "Old password is incorrect", null);
        password(r.s("newPassword"), r.s("confirmPassword"));
        if (r.s("newPassword").equals(str(u, "password"))) return res(400, "New password must differ from the old one", null);
        u.addProperty("password", r.s("newPassword")); u.addProperty("isPasswordChanged", true);
        return ok("Password changed successfully", null);
    }
    private static final class Unauthorized extends RuntimeException {}

    // ---- profile and eKYC
    private JsonObject profileUser(Req r) { return r.user() != null ? r.user() : lastUser; }
    private String place(String key, String codeField, String nameField, int code) { return str(first(key, codeField, code), nameField); }
    private Object myInfo(Req r) {
        JsonObject u = profileUser(r);
        if (u == null) return res(400, "No user has logged in", null);
        JsonObject d = new JsonObject();
        for (String k : new String[]{"userId", "userName", "mobileNumber", "email", "role", "aadhaarNumber", "photo"}) if (u.has(k)) d.add(k, u.get(k));
        d.addProperty("name", str(u, "fullName"));
        d.addProperty("stateName", place("states", "stateLgdCode", "stateName", num(u, "stateCode")));
        d.addProperty("districtName", place("districts", "districtLgdCode", "districtName", num(u, "districtCode")));
        d.addProperty("talukaName", place("talukas", "subDistrictLgdCode", "subDistrictName", num(u, "talukaCode")));
        d.addProperty("villageName", place("villages", "villageLgdCode", "villageName", num(u, "villageCode")));
        return ok("Success", d);
    }
    private Object photo(Req r) {
        JsonObject u = first("users", "userId", num(r.obj(), "userId"));
        if (u == null) u = profileUser(r);
        if (u == null) return res(400, "No user has logged in", null);
        JsonObject d = new JsonObject();
        d.add("userId", u.get("userId")); d.addProperty("photo", str(u, "photo"));
        return ok("Success", d);
    }
    private JsonObject ekycData(String a) {
        JsonArray rec = filter("aadhaarRecords", o -> a.equals(str(o, "aadhaarNumber")));
        if (!rec.isEmpty()) return rec.get(0).getAsJsonObject().deepCopy();
        JsonObject u = user("aadhaarNumber", a);
        if (u == null) return null;
        JsonObject d = new JsonObject();
        d.addProperty("aadhaarNumber", a); d.addProperty("name", str(u, "fullName")); d.addProperty("mobileNumber", str(u, "mobileNumber"));
        d.addProperty("address", place("villages", "villageLgdCode", "villageName", num(u, "villageCode")));
        d.addProperty("photo", str(u, "photo"));
        return d;
    }
    private Object ekycOtp(Req r) {
        String a = aadhaar(r.q("aadhaarNumber"));
        if (ekycData(a) == null) return res(400, "No record found for this Aadhaar number", null);
        JsonObject d = otpFor("aadhaar:" + a, null, null);
        String txn = newToken();
        ekycTxns.put(txn, a);
        d.addProperty("txnId", txn);
        return ok("OTP sent to the mobile number linked with Aadhaar", d);
    }
    private Object ekycValidateOtp(Req r) {
        String a = aadhaar(r.s("aadhaarNumber")), txn = r.s("txnId");
        if (!txn.isEmpty() && !a.equals(ekycTxns.get(txn))) return res(400, "Unknown transaction", null);
        if (!checkOtp("aadhaar:" + a, r.s("otp"))) return res(400, "Invalid or expired OTP", null);
        ekycTxns.remove(txn);
        return ok("eKYC successful", lastEkyc = ekycData(a));
    }
    private Object ekycFace(Req r) {
        String a = aadhaar(r.s("aadhaarNumber"));
        JsonObject d = ekycData(a);
        if (d == null || r.s("faceImage").isEmpty()) return res(400, "Face authentication failed", null);
        return ok("eKYC successful", lastEkyc = d);
    }
    private Object esign(Req r) throws Exception {
        String a = aadhaar(r.s("aadhaarNumber")), txn = newToken();
        String hash = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(r.s("document").getBytes(StandardCharsets.UTF_8)));
        JsonObject d = new JsonObject();
        d.addProperty("txnId", txn);
        d.addProperty("requestXml", "<Esign ver=\"2.1\" ts=\"" + java.time.Instant.now() + "\" txn=\"" + txn + "\" aadhaar=\"XXXXXXXX" + a.substring(8)
                + "\"><Docs><InputHash id=\"1\" hashAlgorithm=\"SHA256\">" + hash + "</InputHash></Docs></Esign>");
        return ok("Success", d);
    }

    // ---- survey data
    private JsonObject plot(int id) { return first("plots", "plotId", id); }
    private JsonArray plots(Req r) {
        int v = num(r.obj(), "villageLgdCode") > 0 ? num(r.obj(), "villageLgdCode") : num(r.user(), "villageCode");
        JsonArray out = new JsonArray();
        for (JsonElement e : filter("plots", p -> num(p, "villageLgdCode") == v)) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            if (unableToSurvey.containsKey(num(p, "plotId"))) p.addProperty("surveyStatus", "UNABLE_TO_SURVEY");
            out.add(p);
        }
        return out;
    }
    private Object plotStatus(Req r) {
        int total = 0, done = 0, unable = 0;
        for (JsonElement e : plots(r)) { total++; String s = str(e.getAsJsonObject(), "surveyStatus");
            if (s.equals("SURVEYED")) done++; else if (s.equals("UNABLE_TO_SURVEY")) unable++; }
        JsonObject d = new JsonObject();
        d.addProperty("totalPlots", total); d.addProperty("surveyedPlots", done); d.addProperty("unableToSurveyPlots", unable);
        d.addProperty("pendingPlots", total - done - unable);
        d.addProperty("isAvailable", availability.getOrDefault(str(r.user(), "userName"), true));
        return ok("Success", d);
    }
    private Object markUnable(Req r) {
        JsonObject p = plot(num(r.obj(), "plotId"));
        if (p == null) return res(400, "Plot not found", null);
        if (first("unableToSurveyReasons", "id", num(r.obj(), "reasonId")) == null) return res(400, "Unknown reason", null);
        unableToSurvey.put(num(p, "plotId"), r.s("reasonId"));
        return ok("Plot marked as unable to survey", 1);
    }
    private static double meters(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }
    private double[] point(Req r) {
        Double lat = dbl(r.obj(), "latitude"), lon = dbl(r.obj(), "longitude");
        if (lat == null || lon == null) throw new BadRequest("latitude and longitude are required");
        return new double[]{lat, lon};
    }
    private Object villageDistance(Req r) {
        double[] p = point(r);
        JsonArray out = new JsonArray();
        if (r.obj().has("villageLgdCodes")) for (JsonElement c : r.obj().getAsJsonArray("villageLgdCodes")) {
            JsonObject v = first("villages", "villageLgdCode", c.getAsInt());
            if (v == null) continue;
            JsonObject d = new JsonObject();
            d.add("villageLgdCode", v.get("villageLgdCode")); d.add("villageName", v.get("villageName"));
            d.addProperty("distanceInMeter", Math.round(meters(p[0], p[1], dbl(v, "latitude"), dbl(v, "longitude"))));
            out.add(d);
        }
        return ok("Success", out);
    }
    private Object segmentsNear(Req r) {
        double[] p = point(r);
        double radius = dbl(r.obj(), "radiusInMeter") != null ? dbl(r.obj(), "radiusInMeter") : 1000;
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement e : list("segments")) { JsonObject s = e.getAsJsonObject();
            if (meters(p[0], p[1], dbl(s, "latitude"), dbl(s, "longitude")) <= radius) near.add(s); }
        near.sort(Comparator.comparingDouble(s -> meters(p[0], p[1], dbl(s, "latitude"), dbl(s, "longitude"))));
        JsonArray out = new JsonArray();
        near.forEach(out::add);
        return ok(near.isEmpty() ? "No segment within " + Math.round(radius) + " m" : "Success", out);
    }
    private Object addOwners(Req r) {
        if (r.body() == null || !r.body().isJsonArray()) return res(400, "A list of segment owners is required", null);
        JsonArray owners = r.body().getAsJsonArray();
        for (JsonElement e : owners) if (first("segments", "segmentId", num(e.getAsJsonObject(), "segmentId")) == null)
            return res(400, "Segment " + num(e.getAsJsonObject(), "segmentId") + " not found", null);
        for (JsonElement e : owners) { JsonObject s = first("segments", "segmentId", num(e.getAsJsonObject(), "segmentId"));
            if (!s.has("owners")) s.add("owners", new JsonArray());
            s.getAsJsonArray("owners").add(e); }
        return ok("Segment details saved", owners.size());
    }
}
