/*
 * STAND-IN: a small working replacement of the app's backend (the REST server behind
 * uk.co.obrinor.retrofit.API). The real server can't be had here. This one runs on this machine
 * (JDK com.sun.net.httpserver + Gson), keeps its state in memory, seeded from
 * stubs/data/backend-seed.json (system property obrinor.backend.seed to use another file), and
 * serves the endpoints of API.java with their rules: OAuth password grant and bearer tokens,
 * accounts, documents and checks, listings, search by time and place, bookings and their states,
 * handover, reviews, messages, keyless sessions and keys; and the payment provider's API for the
 * app's Stripe SDK stand-in (StripeRoutes: confirming payment intents, 3-D Secure).
 *
 * Start: BackendServer.start(port) / stop() from tests (port 0 picks a free one; baseUrl() gives
 * the URL), or main(): port from the system property obrinor.backend.port, default 18089, the
 * app's api_base_url setting:
 *   mvn -q -B -o test-compile exec:java -Dexec.mainClass=uk.co.obrinor.stubs.backend.BackendServer -Dexec.classpathScope=test
 * Not part of the app's API: GET verify-email/{token} (the link a verification e-mail would carry,
 * printed to stdout), GET images/{id} (uploaded pictures), POST stand-in/vehicles/{id}/approve (the
 * platform's approval of a new listing), POST stand-in/opportunities (a find-me-a-car opportunity).
 */
package uk.co.obrinor.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    public static final int DEFAULT_PORT = 18089;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static BackendServer running;

    private final HttpServer http;
    final BackendState state;
    private final List<Route> routes = new ArrayList<>();
    private final ExecutorService executor;

    /** Starts a server on localhost:port (0 picks a free port) with a fresh state from the seed file. */
    public static synchronized BackendServer start(int port) throws IOException {
        if (running != null) running.shutdown();
        running = new BackendServer(port, BackendState.fromSeed());
        return running;
    }

    /** Stops the server started by start(). */
    public static synchronized void stop() {
        if (running != null) running.shutdown();
        running = null;
    }

    /** The server started by start(), or null. */
    public static synchronized BackendServer current() {
        return running;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.getInteger("obrinor.backend.port", DEFAULT_PORT);
        BackendServer server = start(port);
        System.out.println("Backend stand-in listening on http://localhost:" + server.port() + "/");
    }

    private BackendServer(int port, BackendState state) throws IOException {
        this.state = state;
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        state.baseUrl = "http://localhost:" + http.getAddress().getPort() + "/";
        new UserRoutes(state).register(this);
        new VehicleRoutes(state).register(this);
        new BookingRoutes(state).register(this);
        new MessageRoutes(state).register(this);
        new StripeRoutes(state).register(this);
        http.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's api_base_url setting should hold for this server. */
    public String baseUrl() {
        return state.baseUrl;
    }

    /**
     * The keyless middleware the backend works with for quickstart cars (the keyless stand-in
     * joins it here): it opens the phone's keyless session and issues the car's virtual keys.
     */
    public interface KeylessMiddleware {
        /** The session response token for a phone's session request token. */
        String openSession(String sessionRequestToken);

        /**
         * Issues a key for the box with this device id (the car's tracker "device_id") to the phone
         * whose session is given, valid from..to; returns the key id.
         */
        String issueKey(String sessionResponseToken, String boxDeviceId, java.time.Instant from, java.time.Instant to);
    }

    /** Joins the keyless middleware; without one, sessions and key ids are this server's own. */
    public void useKeylessMiddleware(KeylessMiddleware middleware) {
        state.keyless = middleware;
    }

    /** Joins the identity SDK's server: each identity session the app asks for is made there too. */
    public void useIdentityServer(uk.co.obrinor.stubs.identity.IdentityServer identity) {
        state.identity = identity;
    }

    /**
     * Find me a car: the platform's opportunity for a car's owner to lend it to a driver, which no
     * app call makes. Returns the booking reference.
     */
    public String createOpportunity(long vehicleId, long driverId, java.time.Instant start, java.time.Instant end) {
        synchronized (state) {
            return BackendState.str(new BookingRoutes(state).createOpportunity(vehicleId, driverId,
                    start.toEpochMilli(), end.toEpochMilli()), "ref");
        }
    }

    /** The push device tokens the app has registered for a user (what the platform would push to). */
    public java.util.List<String> deviceTokens(long userId) {
        synchronized (state) {
            java.util.List<String> out = new ArrayList<>();
            for (JsonElement t : BackendState.arr(state.user(userId), "device_tokens")) out.add(t.getAsString());
            return out;
        }
    }

    /** The selfies the driver's face checks posted for a booking, each as "action:result:bytes". */
    public java.util.List<String> faceChecks(String bookingRef) {
        synchronized (state) {
            java.util.List<String> out = new ArrayList<>();
            for (JsonElement e : BackendState.arr(state.bookings.get(bookingRef), "face_checks")) {
                JsonObject c = e.getAsJsonObject();
                out.add(BackendState.str(c, "action") + ":" + BackendState.str(c, "result") + ":"
                        + state.images.get(BackendState.lng(c, "image_id")).length);
            }
            return out;
        }
    }

    /** The Quickstart actions the car's device was sent (lock, unlock, allow_start), oldest first. */
    public java.util.List<String> quickstartLog(long vehicleId) {
        synchronized (state) {
            java.util.List<String> out = new ArrayList<>();
            for (JsonElement a : BackendState.arr(state.vehicle(vehicleId), "quickstart_log")) out.add(a.getAsString());
            return out;
        }
    }

    /** The keyless session response the backend handed the phone with this device id, or null. */
    public String keylessSessionResponse(String phoneDeviceId) {
        synchronized (state) {
            JsonObject session = state.keylessPhones.get(phoneDeviceId);
            return session == null ? null : BackendState.str(session, "session_response");
        }
    }

    /** The platform's approval of a new listing, which no app call makes. */
    public void approveVehicle(long vehicleId) {
        synchronized (state) {
            VehicleRoutes.approve(state.vehicle(vehicleId));
        }
    }

    private void shutdown() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---------------------------------------------------------------------------------------
    // Routing

    interface Handler {
        Object handle(Req req) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean auth;
        final Handler handler;

        Route(String method, Pattern pattern, boolean auth, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** Registers a route; {name} segments in the path become req.path("name"). */
    void route(String method, String path, boolean auth, Handler handler) {
        String regex = path.replaceAll("\\{[a-zA-Z_]+\\}", "([^/]+)");
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{([a-zA-Z_]+)\\}").matcher(path);
        while (m.find()) names.add(m.group(1));
        routes.add(new Route(method, Pattern.compile("^/" + regex + "/?$"), auth, req -> {
            req.pathNames = names;
            return handler.handle(req);
        }));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req req = new Req(ex);
            Route found = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(req.rawPath);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!r.method.equals(req.method)) continue;
                found = r;
                req.matcher = m;
                break;
            }
            if (found == null) {
                throw new ApiError(pathKnown ? 405 : 404, pathKnown ? "Method not allowed." : "Not found.");
            }
            if (found.auth) {
                req.user = state.userForAuthorization(req.header("Authorization"));
                if (req.user == null) throw new ApiError(401, "Unauthenticated.");
            }
            Object out;
            synchronized (state) {
                out = found.handler.handle(req);
            }
            if (out instanceof Raw) {
                Raw raw = (Raw) out;
                send(ex, raw.status, raw.contentType, raw.bytes);
            } else {
                JsonElement body = out == null ? JsonNull.INSTANCE : (JsonElement) out;
                send(ex, 200, "application/json", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            }
        } catch (ApiError e) {
            send(ex, e.status, "application/json", GSON.toJson(e.body()).getBytes(StandardCharsets.UTF_8));
        } catch (NumberFormatException | IllegalStateException | UnsupportedOperationException e) {
            // A field or parameter of the wrong kind (text for a number, an object for a value).
            ApiError bad = invalid("A field has a value of the wrong type: " + e.getMessage());
            send(ex, bad.status, "application/json", GSON.toJson(bad.body()).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject body = new JsonObject();
            body.addProperty("success", false);
            body.addProperty("error", "Server error: " + e);
            send(ex, 500, "application/json", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (status == 204) {
            ex.sendResponseHeaders(204, -1);
            return;
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    // ---------------------------------------------------------------------------------------
    // Replies

    /** {success:true, result, error:null}: the envelope ObrinorApiBaseResponse parses. */
    static JsonObject ok(JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("result", result == null ? JsonNull.INSTANCE : result);
        o.add("error", JsonNull.INSTANCE);
        return o;
    }

    /** {success:true, error:null}: ObrinorApiActionResponse and GeneralResponseModel. */
    static JsonObject done() {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("error", JsonNull.INSTANCE);
        return o;
    }

    /** A non-JSON body (PDF, image bytes, plain text). */
    static final class Raw {
        final int status;
        final String contentType;
        final byte[] bytes;

        Raw(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /**
     * An error reply: HTTP status with {success:false, error}, the body HiyaExceptionUtil's
     * extractHiyaApiException / getErrorMessage read from an HttpException.
     */
    static class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }

        JsonObject body() {
            JsonObject o = new JsonObject();
            o.addProperty("success", false);
            o.addProperty("error", getMessage());
            return o;
        }
    }

    static ApiError notFound(String what) {
        return new ApiError(404, what + " not found.");
    }

    static ApiError invalid(String message) {
        return new ApiError(422, message);
    }

    static ApiError forbidden(String message) {
        return new ApiError(403, message);
    }

    // ---------------------------------------------------------------------------------------
    // Request

    static final class Req {
        final String method;
        final String rawPath;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, List<String>> headers;
        final byte[] body;
        final String contentType;
        Matcher matcher;
        List<String> pathNames;
        JsonObject user;
        private JsonObject json;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase();
            rawPath = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    if (pair.isEmpty()) continue;
                    int i = pair.indexOf('=');
                    String k = decode(i < 0 ? pair : pair.substring(0, i));
                    String v = i < 0 ? "" : decode(pair.substring(i + 1));
                    query.put(k, v);
                }
            }
            headers = new HashMap<>();
            for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
                headers.put(e.getKey().toLowerCase(), e.getValue());
            }
            body = readAll(ex.getRequestBody());
            contentType = header("Content-Type");
        }

        String header(String name) {
            List<String> v = headers.get(name.toLowerCase());
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String path(String name) {
            return decode(matcher.group(pathNames.indexOf(name) + 1));
        }

        long pathLong(String name) {
            try {
                return Long.parseLong(path(name));
            } catch (NumberFormatException e) {
                throw new ApiError(404, "Not found.");
            }
        }

        String q(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        /** The JSON body, or an empty object when there is none. */
        JsonObject json() {
            if (json == null) {
                String s = new String(body, StandardCharsets.UTF_8).trim();
                if (s.isEmpty()) {
                    json = new JsonObject();
                } else {
                    try {
                        JsonElement e = JsonParser.parseString(s);
                        json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                    } catch (RuntimeException e) {
                        throw new ApiError(400, "The request body is not valid JSON.");
                    }
                }
            }
            return json;
        }

        long userId() {
            return user.get("id").getAsLong();
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }
}
