/*
 * STAND-IN: a small working replacement of the OTA keys API that the CalleBex car-key SDK
 * (com.callebex.sdk.api.ApiServices) talks to. The real server can't be had here. This one runs on
 * this machine (JDK com.sun.net.httpserver + Gson), keeps its state in memory and serves the SDK's
 * endpoints with their rules: the app id and the request signature (SHA-512 over app key, secret,
 * method, URL, body and timestamp; the authentication secret for "authenticate", the session's
 * secret otherwise), sessions only for access devices the integrator vouched for, keys readable
 * only by the access device they are shared with, NFC tokens only for enabled keys in their
 * validity.
 *
 * Start: OtaKeysServer.start(port) / stop() from tests, or main() (port from the system property
 * callebex.api.port, default 18092, the SDK's callebex_api_url setting).
 */
package com.callebex.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class OtaKeysServer {

    public static final int DEFAULT_PORT = 18092;
    /** The integrator credentials of the SDK's settings (res/values/settings_callebex.xml). */
    public static final String APP_ID = "obrinor-local";
    public static final String APP_KEY = "obrinor-local-key";
    public static final String AUTH_SECRET = "obrinor-local-auth-secret";
    /** Requests whose timestamp is further than this from the server's clock are refused. */
    static final long MAX_CLOCK_SKEW_MS = 5 * 60 * 1000;
    static final int TOKENS_PER_CALL = 5;

    // Return codes of the API's error bodies (the SDK's ApiCode).
    static final int ERROR_INVALID_AUTH_APP_ID = 1001;
    static final int ERROR_INVALID_SIGNATURE = 1002;
    static final int ERROR_NOT_AUTHENTICATED = 1003;
    static final int ERROR_INVALID_ACCESS_DEVICE = 1004;
    static final int ERROR_KEY_NOT_FOUND = 2001;
    static final int ERROR_KEY_ACCESS_DENIED_ID = 2002;
    static final int ERROR_KEY_NOT_ENABLED = 2003;

    private static final Gson GSON = new Gson();
    private static final Pattern KEY_PATH = Pattern.compile("/keys/(\\d+)(/[a-z]+)?");
    private static OtaKeysServer running;

    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();

    /** Phone token the integrator issued → the access device token it vouches for. */
    private final Map<String, String> phoneTokens = new HashMap<>();
    /** Session secret → access device token. */
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<Long, JsonObject> keys = new LinkedHashMap<>();
    private final Map<String, JsonObject> vehicles = new LinkedHashMap<>();
    private long nextKeyId = 1000;

    public static synchronized OtaKeysServer start(int port) throws IOException {
        if (running != null) {
            running.http.stop(0);
        }
        running = new OtaKeysServer(port);
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
        }
        running = null;
    }

    public static void main(String[] args) throws IOException {
        OtaKeysServer server = start(Integer.getInteger("callebex.api.port", DEFAULT_PORT));
        System.out.println("OTA keys API stand-in listening on " + server.baseUrl());
    }

    private OtaKeysServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String baseUrl() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    // ---- what the integrator's backend does ---------------------------------------------------

    /** The integrator vouches for an access device token: returns the phone token that opens a session. */
    public synchronized String issuePhoneToken(String accessDeviceToken) {
        String token = hex(16);
        phoneTokens.put(token, accessDeviceToken);
        return token;
    }

    /** Adds a key of vehicleId, shared with the access device, valid from begin to end (ms). */
    public synchronized long addKey(String accessDeviceToken, String extId, String vehicleId, long begin, long end) {
        long id = nextKeyId++;
        JsonObject key = new JsonObject();
        key.addProperty("id", id);
        key.addProperty("extId", extId);
        key.addProperty("vehicleId", vehicleId);
        key.addProperty("bluetoothName", bluetoothNameOf(vehicleId));
        key.addProperty("beginDate", Instant.ofEpochMilli(begin).toString());
        key.addProperty("endDate", Instant.ofEpochMilli(end).toString());
        key.addProperty("enabled", false);
        key.addProperty("privateMode", false);
        key.addProperty("accessDevice", accessDeviceToken);
        keys.put(id, key);
        if (!vehicles.containsKey(vehicleId)) {
            JsonObject vehicle = new JsonObject();
            vehicle.addProperty("id", vehicleId);
            vehicles.put(vehicleId, vehicle);
        }
        return id;
    }

    /** The vehicle's Bluetooth name (hex, as the SDK's NFC key sends it to readers). */
    public static String bluetoothNameOf(String vehicleId) {
        StringBuilder out = new StringBuilder();
        for (byte b : ("CB" + vehicleId).getBytes(StandardCharsets.US_ASCII)) {
            out.append(String.format("%02X", b));
        }
        return out.toString();
    }

    public synchronized int openSessions() {
        return sessions.size();
    }

    // ---- HTTP ---------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            String body = new String(raw, StandardCharsets.UTF_8);
            String path = ex.getRequestURI().getPath();
            String url = "http://" + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI();
            synchronized (this) {
                if (!APP_ID.equals(ex.getRequestHeaders().getFirst("auth-appId"))) {
                    error(ex, 401, ERROR_INVALID_AUTH_APP_ID);
                    return;
                }
                long time;
                try {
                    time = Long.parseLong(ex.getRequestHeaders().getFirst("auth-timestamp"));
                } catch (NumberFormatException | NullPointerException e) {
                    error(ex, 401, ERROR_INVALID_SIGNATURE);
                    return;
                }
                String signature = ex.getRequestHeaders().getFirst("auth-signature");
                if (Math.abs(time - System.currentTimeMillis()) > MAX_CLOCK_SKEW_MS) {
                    error(ex, 401, ERROR_INVALID_SIGNATURE);
                    return;
                }
                String method = ex.getRequestMethod();
                if (path.contains("authenticate")) {
                    if (!sign(AUTH_SECRET, method, url, body, time).equals(signature)) {
                        error(ex, 401, ERROR_INVALID_SIGNATURE);
                        return;
                    }
                    authenticate(ex, body);
                    return;
                }
                String device = null;
                for (Map.Entry<String, String> session : sessions.entrySet()) {
                    if (sign(session.getKey(), method, url, body, time).equals(signature)) {
                        device = session.getValue();
                        break;
                    }
                }
                if (device == null) {
                    error(ex, 401, ERROR_NOT_AUTHENTICATED);
                    return;
                }
                route(ex, method, path, body, device);
            }
        } catch (RuntimeException e) {
            error(ex, 400, 0);
        } finally {
            ex.close();
        }
    }

    private void authenticate(HttpExchange ex, String body) throws IOException {
        JsonObject in = JsonParser.parseString(body).getAsJsonObject();
        String phoneToken = in.has("accessDevice") ? in.get("accessDevice").getAsString() : null;
        String deviceToken = in.has("deviceToken") ? in.get("deviceToken").getAsString() : null;
        if (phoneToken == null || deviceToken == null || !deviceToken.equals(phoneTokens.get(phoneToken))) {
            error(ex, 403, ERROR_INVALID_ACCESS_DEVICE);
            return;
        }
        String secret = hex(32);
        sessions.put(secret, deviceToken);
        JsonObject out = new JsonObject();
        out.addProperty("secret", secret);
        out.addProperty("serverTime", System.currentTimeMillis());
        ok(ex, out);
    }

    private void route(HttpExchange ex, String method, String path, String body, String device) throws IOException {
        if (path.equals("/keys") && method.equals("GET")) {
            JsonArray out = new JsonArray();
            for (JsonObject key : keys.values()) {
                if (device.equals(key.get("accessDevice").getAsString())) {
                    out.add(view(key));
                }
            }
            ok(ex, out);
            return;
        }
        if (path.equals("/keys") && method.equals("POST")) {
            JsonObject in = JsonParser.parseString(body).getAsJsonObject();
            String vehicleId = in.has("vehicleId") ? in.get("vehicleId").getAsString() : "unknown";
            long now = System.currentTimeMillis();
            long id = addKey(device, in.has("extId") ? in.get("extId").getAsString() : null, vehicleId, now, now + 24L * 3600 * 1000);
            ok(ex, view(keys.get(id)));
            return;
        }
        if (path.equals("/vehicles") && method.equals("GET")) {
            String only = query(ex, "id");
            JsonArray out = new JsonArray();
            for (JsonObject key : keys.values()) {
                String vehicleId = key.get("vehicleId").getAsString();
                if (device.equals(key.get("accessDevice").getAsString()) && (only == null || only.equals(vehicleId))
                    && !out.contains(vehicles.get(vehicleId))) {
                    out.add(vehicles.get(vehicleId));
                }
            }
            ok(ex, out);
            return;
        }
        Matcher m = KEY_PATH.matcher(path);
        if (!m.matches()) {
            error(ex, 404, 0);
            return;
        }
        JsonObject key = keys.get(Long.parseLong(m.group(1)));
        if (key == null) {
            error(ex, 404, ERROR_KEY_NOT_FOUND);
            return;
        }
        if (!device.equals(key.get("accessDevice").getAsString())) {
            error(ex, 403, ERROR_KEY_ACCESS_DENIED_ID);
            return;
        }
        String action = m.group(2) == null ? "" : m.group(2);
        long now = System.currentTimeMillis();
        boolean valid = Instant.parse(key.get("beginDate").getAsString()).toEpochMilli() <= now
            && now <= Instant.parse(key.get("endDate").getAsString()).toEpochMilli();
        switch (method + " " + action) {
            case "GET ":
                ok(ex, view(key));
                return;
            case "PUT ": {
                JsonObject in = JsonParser.parseString(body).getAsJsonObject();
                for (String field : new String[] {"extId", "vehicleId"}) {
                    if (in.has(field)) {
                        key.add(field, in.get(field));
                    }
                }
                ok(ex, view(key));
                return;
            }
            case "POST /enable":
                if (!valid) {
                    error(ex, 403, ERROR_KEY_ACCESS_DENIED_ID);
                    return;
                }
                key.addProperty("enabled", true);
                ok(ex, view(key));
                return;
            case "POST /end":
                key.addProperty("endDate", Instant.ofEpochMilli(Math.min(now,
                    Instant.parse(key.get("endDate").getAsString()).toEpochMilli())).toString());
                key.addProperty("enabled", false);
                ok(ex, view(key));
                return;
            case "POST /tokens": {
                if (!key.get("enabled").getAsBoolean() || !valid) {
                    error(ex, 403, ERROR_KEY_NOT_ENABLED);
                    return;
                }
                JsonArray out = new JsonArray();
                for (int i = 0; i < TOKENS_PER_CALL; i++) {
                    JsonObject token = new JsonObject();
                    token.addProperty("random", hex(4));
                    token.addProperty("t2", hex(4));
                    token.addProperty("tokenPart1", hex(16));
                    token.addProperty("tokenPart2", hex(16));
                    out.add(token);
                }
                ok(ex, out);
                return;
            }
            case "GET /privatemode": {
                JsonObject out = new JsonObject();
                out.add("privateMode", key.get("privateMode"));
                ok(ex, out);
                return;
            }
            case "PUT /privatemode": {
                JsonObject in = JsonParser.parseString(body).getAsJsonObject();
                key.addProperty("privateMode", in.has("privateMode") && in.get("privateMode").getAsBoolean());
                JsonObject out = new JsonObject();
                out.add("privateMode", key.get("privateMode"));
                ok(ex, out);
                return;
            }
            case "POST /vehicledata": {
                int count = JsonParser.parseString(body).getAsJsonArray().size();
                JsonObject out = new JsonObject();
                out.addProperty("count", count);
                ok(ex, out);
                return;
            }
            default:
                error(ex, 404, 0);
        }
    }

    private static JsonObject view(JsonObject key) {
        JsonObject out = key.deepCopy();
        out.remove("accessDevice");
        return out;
    }

    private static String query(HttpExchange ex, String name) {
        String q = ex.getRequestURI().getQuery();
        if (q == null) {
            return null;
        }
        for (String part : q.split("&")) {
            String[] kv = part.split("=", 2);
            if (kv[0].equals(name) && kv.length == 2) {
                return kv[1];
            }
        }
        return null;
    }

    static String sign(String secret, String method, String url, String body, long time) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-512").digest(
                (APP_KEY + "+" + secret + "+" + method + "+" + url + "+" + body + "+" + time).getBytes(StandardCharsets.UTF_8));
            StringBuilder out = new StringBuilder();
            for (byte b : d) {
                out.append(String.format("%02x", b & 0xff));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder out = new StringBuilder();
        for (byte x : b) {
            out.append(String.format("%02X", x));
        }
        return out.toString();
    }

    private static void ok(HttpExchange ex, JsonElement data) throws IOException {
        JsonObject out = new JsonObject();
        out.add("data", data);
        send(ex, 200, out);
    }

    private static void error(HttpExchange ex, int status, int returnCode) throws IOException {
        JsonObject out = new JsonObject();
        out.addProperty("returnCode", returnCode);
        send(ex, status, out);
    }

    private static void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
