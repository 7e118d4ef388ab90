// Stand-in keyless middleware: the server the keyless library talks to once a session is open
// (virtual keys: list, create for a box it knows, change their validity, revoke; client devices,
// ECU messages and commands, RTC sync, server time). It mints the session response tokens the app
// backend hands to the phone, signs the backend key with its root
// key (whose public half ships as the library's key-file asset) and signs every virtual key with the
// backend key, as the library verifies them. Requests are checked against the session's HMAC-SHA512
// signature. It serves https (the library opens its sessions on https://), with the certificate made
// for the stand-ins (stubs/data/stand-ins-tls.p12), which the JVM that runs the app trusts through
// the javax.net.ssl.trustStore setting (stubs/data/stand-ins-trust.p12; surefire's argLine sets it).
// Port: system property obrinor.keyless.port, default 18091.
package uk.co.obrinor.stubs.keyless;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyStore;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.solraria.kaas.core.security.core.SecurityCore;

public class MiddlewareServer {

    public static final int DEFAULT_PORT = 18091;

    /** The stand-ins' TLS key and certificate (for localhost), and the password of its store. */
    static final Path TLS_KEY_STORE = Paths.get("stubs/data/stand-ins-tls.p12");
    static final char[] TLS_KEY_STORE_PASSWORD = "stand-ins".toCharArray();

    private final Gson gson = new Gson();
    private final KeyPair rootKey;
    private final KeyPair backendKey;
    private final byte[] backendKeySignature;

    /** apiKey -> session (secret and the client device's keys). */
    private final Map<String, Session> sessions = new HashMap<>();
    /** shared device id -> the box it names (the keys made for it on request carry these). */
    private final Map<String, Box> boxes = new HashMap<>();
    /** virtual key id -> key. */
    private final Map<String, Map<String, Object>> virtualKeys = new LinkedHashMap<>();
    /** shared device id -> ECU messages for it. */
    private final Map<String, List<Map<String, Object>>> ecuMessages = new HashMap<>();
    /** The id of the next ECU message (the library reads them as numbers). */
    private long nextEcuMessageId = 1;
    /** ECU command records uploaded by phones. */
    public final List<Map<String, Object>> ecuCommands = new ArrayList<>();

    private HttpsServer server;

    static final class Session {
        final String secret;
        final String onlinePublicKey;
        final String offlinePublicKey;
        final List<String> keyIds = new ArrayList<>();

        Session(String secret, String onlinePublicKey, String offlinePublicKey) {
            this.secret = secret;
            this.onlinePublicKey = onlinePublicKey;
            this.offlinePublicKey = offlinePublicKey;
        }
    }

    static final class Box {
        final byte[] publicKey;
        final String bluetoothName;
        final String moduleType;

        Box(byte[] publicKey, String bluetoothName, String moduleType) {
            this.publicKey = publicKey;
            this.bluetoothName = bluetoothName;
            this.moduleType = moduleType;
        }
    }

    public MiddlewareServer(KeyPair rootKey) throws GeneralSecurityException {
        this.rootKey = rootKey;
        this.backendKey = SecurityCore.generateKeyPair();
        this.backendKeySignature = SecurityCore.signWith(rootKey.getPrivate(), backendKey.getPublic().getEncoded());
    }

    /** The root key's public half, base64: the content of the library's middleware key file. */
    public String rootPublicKeyFile() {
        return Base64.getEncoder().encodeToString(rootKey.getPublic().getEncoded());
    }

    public byte[] backendPublicKey() {
        return backendKey.getPublic().getEncoded();
    }

    public synchronized void start(int port) throws IOException, GeneralSecurityException {
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        server.createContext("/", this::handle);
        server.start();
    }

    private static SSLContext tls() throws IOException, GeneralSecurityException {
        final KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(TLS_KEY_STORE)) {
            store.load(in, TLS_KEY_STORE_PASSWORD);
        }
        final KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, TLS_KEY_STORE_PASSWORD);
        final SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /** The port start() listens on (start(0) picks a free one). */
    public synchronized int port() {
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * The root key made for the stand-ins: its private half in stubs/data/keyless-middleware-root-key.txt,
     * its public half shipped as the library's key file (src/main/assets/kaas/middleware_public_key.txt).
     */
    public static KeyPair rootKey(Path privateKeyFile, Path publicKeyFile) throws IOException, GeneralSecurityException {
        final byte[] privateKey = Base64.getDecoder().decode(Files.readString(privateKeyFile).trim());
        final byte[] publicKey = Base64.getDecoder().decode(Files.readString(publicKeyFile).trim());
        return new KeyPair(SecurityCore.publicKey(publicKey), SecurityCore.privateKey(privateKey));
    }

    public static void main(String[] args) throws Exception {
        final MiddlewareServer middleware = new MiddlewareServer(rootKey(
                Paths.get("stubs/data/keyless-middleware-root-key.txt"), Paths.get("src/main/assets/kaas/middleware_public_key.txt")));
        middleware.start(Integer.getInteger("obrinor.keyless.port", DEFAULT_PORT));
        System.out.println("Keyless middleware stand-in on port " + Integer.getInteger("obrinor.keyless.port", DEFAULT_PORT));
    }

    /**
     * The session response token for a phone's session request token ("1$" + base64 JSON with its
     * public keys): version 1, clear-text credentials for this server.
     */
    public synchronized String openSession(String sessionRequestToken, String url) {
        final String[] parts = sessionRequestToken.split("\\$");
        final JsonObject request = gson.fromJson(new String(Base64.getMimeDecoder().decode(parts[1]), StandardCharsets.UTF_8),
                JsonObject.class);
        final String apiKey = UUID.randomUUID().toString();
        final String secret = UUID.randomUUID().toString();
        sessions.put(apiKey, new Session(secret, string(request, "onlinePublicKey"), string(request, "offlinePublicKey")));
        final Map<String, Object> body = new LinkedHashMap<>();
        body.put("apiKey", apiKey);
        body.put("secretKey", secret);
        body.put("url", url);
        final Map<String, Object> token = new LinkedHashMap<>();
        token.put("version", 1);
        token.put("backendPublicKey", Base64.getEncoder().encodeToString(backendPublicKey()));
        token.put("backendPublicKeySignature", Base64.getEncoder().encodeToString(backendKeySignature));
        token.put("clearTextMessage", body);
        return "1$" + Base64.getEncoder().encodeToString(gson.toJson(token).getBytes(StandardCharsets.UTF_8));
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    /** A keyless box this middleware makes keys for when a phone asks (POST mobilevkapi/1/virtualkeys). */
    public synchronized void addBox(String sharedDeviceId, byte[] publicKey, String bluetoothName, String moduleType) {
        boxes.put(sharedDeviceId, new Box(publicKey, bluetoothName, moduleType));
    }

    /**
     * Issues a virtual key to a session's client device for a box, and the ECU message that teaches
     * the box the key; returns the key id.
     */
    public synchronized String issueVirtualKey(String apiKey, String sharedDeviceId, byte[] sharedDevicePublicKey,
                                               String bluetoothName, String moduleType, Instant from, Instant to)
            throws GeneralSecurityException {
        return issue(sessions.get(apiKey), sharedDeviceId, sharedDevicePublicKey, bluetoothName, moduleType, from, to);
    }

    private String issue(Session session, String sharedDeviceId, byte[] sharedDevicePublicKey, String bluetoothName,
                         String moduleType, Instant from, Instant to) throws GeneralSecurityException {
        final String id = UUID.randomUUID().toString();
        final Map<String, Object> key = new LinkedHashMap<>();
        key.put("id", id);
        key.put("serial_number", (long) (virtualKeys.size() + 1));
        key.put("version", 1L);
        key.put("service_uuid", "d8a7ae19-4df8-4c1e-9fe4-d47097ad10f7");
        key.put("bluetooth_name", bluetoothName);
        key.put("ecu_message_version", 1L);
        key.put("validity_start_date", from.getEpochSecond());
        key.put("validity_end_date", to.getEpochSecond());
        key.put("interval_start_date", from.getEpochSecond());
        key.put("interval_end_date", to.getEpochSecond());
        key.put("shared_device_id", sharedDeviceId);
        key.put("shared_device_public_key", Base64.getEncoder().encodeToString(sharedDevicePublicKey));
        key.put("shared_device_module_type", moduleType);
        key.put("client_device_public_key_online_flag", true);
        key.put("client_device_actions_allowed", "FF");
        key.put("client_device_number_of_actions_allowed", 0);
        key.put("signature_middleware", Base64.getEncoder().encodeToString(sign(key)));
        virtualKeys.put(id, key);
        session.keyIds.add(id);
        ecuMessages.computeIfAbsent(sharedDeviceId, k -> new ArrayList<>())
                .add(ecuMessage(id, sharedDeviceId, session.onlinePublicKey, from, to));
        return id;
    }

    /** A virtual key as GET mobilevkapi/1/virtualkeys lists it. */
    public synchronized Map<String, Object> virtualKey(String id) {
        return virtualKeys.get(id);
    }

    /** The ECU messages GET .../ecumessages/shareddevice/{id} serves for a box. */
    public synchronized List<Map<String, Object>> ecuMessagesFor(String sharedDeviceId) {
        return ecuMessages.getOrDefault(sharedDeviceId, new ArrayList<>());
    }

    /** The signature the library checks: id, serial, interval, box, name, box key, ECU version, flag, actions. */
    byte[] sign(Map<String, Object> key) throws GeneralSecurityException {
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        final byte[] id = ((String) key.get("id")).getBytes(StandardCharsets.UTF_8);
        data.write(id, 0, id.length);
        data.write(ByteBuffer.allocate(4).putInt((int) (long) (Long) key.get("serial_number")).array(), 0, 4);
        data.write(ByteBuffer.allocate(4).putInt((int) (long) (Long) key.get("interval_start_date")).array(), 0, 4);
        data.write(ByteBuffer.allocate(4).putInt((int) (long) (Long) key.get("interval_end_date")).array(), 0, 4);
        final byte[] box = ((String) key.get("shared_device_id")).getBytes(StandardCharsets.UTF_8);
        data.write(box, 0, box.length);
        final byte[] name = ((String) key.get("bluetooth_name")).getBytes(StandardCharsets.UTF_8);
        data.write(name, 0, name.length);
        final byte[] boxKey = Base64.getDecoder().decode((String) key.get("shared_device_public_key"));
        data.write(boxKey, 0, boxKey.length);
        data.write((int) (long) (Long) key.get("ecu_message_version"));
        data.write(Boolean.TRUE.equals(key.get("client_device_public_key_online_flag")) ? 1 : 0);
        final byte[] actions = ((String) key.get("client_device_actions_allowed")).getBytes(StandardCharsets.UTF_8);
        data.write(actions, 0, actions.length);
        data.write(ByteBuffer.allocate(4).putInt((Integer) key.get("client_device_number_of_actions_allowed")).array(), 0, 4);
        return SecurityCore.signWith(backendKey.getPrivate(), data.toByteArray());
    }

    /** An ECU message: the key a box is to accept, signed by the backend key (StandInCar reads it). */
    private Map<String, Object> ecuMessage(String keyId, String sharedDeviceId, String clientPublicKey, Instant from, Instant to)
            throws GeneralSecurityException {
        final Map<String, Object> content = new LinkedHashMap<>();
        content.put("vk", keyId);
        content.put("clientKey", clientPublicKey);
        content.put("from", from.toEpochMilli());
        content.put("to", to.toEpochMilli());
        final byte[] json = gson.toJson(content).getBytes(StandardCharsets.UTF_8);
        final byte[] signature = SecurityCore.signWith(backendKey.getPrivate(), json);
        final ByteBuffer encoded = ByteBuffer.allocate(2 + json.length + signature.length)
                .putShort((short) json.length).put(json).put(signature);
        final Map<String, Object> message = new LinkedHashMap<>();
        message.put("id", nextEcuMessageId++);
        message.put("serial_number", 1);
        message.put("encoded_message", Base64.getEncoder().encodeToString(encoded.array()));
        message.put("shared_device_id", sharedDeviceId);
        return message;
    }

    /**
     * A clock synchronisation for a box's RTC request: the current time and the request id, signed
     * by the backend key (StandInCar reads it), base64.
     */
    public String rtcSync(String requestId) throws GeneralSecurityException {
        final byte[] id = requestId.getBytes(StandardCharsets.UTF_8);
        final byte[] time = ByteBuffer.allocate(8 + id.length).putLong(System.currentTimeMillis()).put(id).array();
        final byte[] signature = SecurityCore.signWith(backendKey.getPrivate(), time);
        return Base64.getEncoder().encodeToString(
                ByteBuffer.allocate(2 + time.length + signature.length).putShort((short) time.length).put(time).put(signature).array());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            final String body = read(exchange.getRequestBody());
            final String path = exchange.getRequestURI().getPath();
            final String method = exchange.getRequestMethod();
            if (path.equals("/") && method.equals("GET")) {
                // the library's reachability probe of its base URL: the server is up
                respond(exchange, 200, "{}");
                return;
            }
            final Session session;
            synchronized (this) {
                session = authenticate(exchange, method, path, body);
            }
            if (session == null) {
                respond(exchange, 401, error(401, "Unauthorized"));
                return;
            }
            synchronized (this) {
                route(exchange, session, method, path, body);
            }
        } catch (RuntimeException | GeneralSecurityException e) {
            respond(exchange, 500, error(500, e.toString()));
        }
    }

    private Session authenticate(HttpExchange exchange, String method, String path, String body) throws GeneralSecurityException {
        final String apiKey = exchange.getRequestHeaders().getFirst("x-kaas-apikey");
        final String signature = exchange.getRequestHeaders().getFirst("x-kaas-signature");
        final Session session = apiKey == null ? null : sessions.get(apiKey);
        if (session == null || signature == null) {
            return null;
        }
        final String host = exchange.getRequestHeaders().getFirst("Host").split(":")[0];
        final String signedPath = path.replace("/mobilevkapi", "").replace("/1/syncgateway", "");
        final Mac mac = Mac.getInstance("HmacSHA512");
        mac.init(new SecretKeySpec(session.secret.getBytes(StandardCharsets.UTF_8), "HmacSHA512"));
        final String expected = Base64.getEncoder().encodeToString(mac.doFinal(
                String.format("%s+%s+%s+%s+%s", apiKey, method, host, signedPath, body).getBytes(StandardCharsets.UTF_8)));
        return expected.equals(signature) ? session : null;
    }

    private void route(HttpExchange exchange, Session session, String method, String path, String body)
            throws IOException, GeneralSecurityException {
        final Map<String, Object> reply = new LinkedHashMap<>();
        if (path.endsWith("/mobilevkapi/1/virtualkeys") && method.equals("GET")) {
            final List<Object> keys = new ArrayList<>();
            for (String id : session.keyIds) {
                keys.add(virtualKeys.get(id));
            }
            reply.put("virtualKeys", keys);
        } else if (path.endsWith("/mobilevkapi/1/virtualkeys") && method.equals("POST")) {
            final JsonObject request = gson.fromJson(body, JsonObject.class);
            final String device = string(request, "sharedDeviceId");
            final Box box = device == null ? null : boxes.get(device);
            final Instant from = instant(request, "validityStartDate", null);
            final Instant to = instant(request, "validityEndDate", null);
            if (box == null) {
                respond(exchange, 404, error(404, "Shared device not found"));
                return;
            }
            if (refusedWindow(exchange, from, to)) return;
            reply.put("virtualKey", virtualKeys.get(issue(session, device, box.publicKey, box.bluetoothName, box.moduleType, from, to)));
        } else if (path.matches(".*/mobilevkapi/1/virtualkeys/[^/]+") && method.equals("PUT")) {
            final String id = path.substring(path.lastIndexOf('/') + 1);
            final Map<String, Object> key = session.keyIds.contains(id) ? virtualKeys.get(id) : null;
            if (key == null) {
                respond(exchange, 404, error(404, "Virtual key not found"));
                return;
            }
            final JsonObject request = gson.fromJson(body, JsonObject.class);
            final Instant from = instant(request, "validityStartDate", Instant.ofEpochSecond((Long) key.get("validity_start_date")));
            final Instant to = instant(request, "validityEndDate", Instant.ofEpochSecond((Long) key.get("validity_end_date")));
            if (refusedWindow(exchange, from, to)) return;
            // The new window, signed again, and a newer ECU message that teaches the box the window.
            key.put("validity_start_date", from.getEpochSecond());
            key.put("validity_end_date", to.getEpochSecond());
            key.put("interval_start_date", from.getEpochSecond());
            key.put("interval_end_date", to.getEpochSecond());
            key.put("ecu_message_version", (Long) key.get("ecu_message_version") + 1);
            key.put("signature_middleware", Base64.getEncoder().encodeToString(sign(key)));
            final String device = (String) key.get("shared_device_id");
            ecuMessages.get(device).add(ecuMessage(id, device, session.onlinePublicKey, from, to));
            reply.put("virtualKey", key);
        } else if (path.matches(".*/mobilevkapi/1/virtualkeys/[^/]+/revoke") && method.equals("POST")) {
            final String id = path.split("/")[path.split("/").length - 2];
            final boolean revoked = session.keyIds.remove(id);
            if (!revoked) {
                respond(exchange, 404, error(404, "Virtual key not found"));
                return;
            }
            virtualKeys.remove(id);
            reply.put("id", id);
            reply.put("revoked", true);
        } else if (path.endsWith("/mobilevkapi/1/servertime")) {
            reply.put("timestamp", Instant.now().toString());
        } else if (path.endsWith("/mobilevkapi/1/clientdevices") && method.equals("PUT")) {
            reply.put("code", 200);
        } else if (path.endsWith("/mobilevkapi/1/middlewarepublickey")) {
            reply.put("publicKey", Base64.getEncoder().encodeToString(backendPublicKey()));
        } else if (path.contains("/ecumessages/shareddevice/")) {
            reply.put("ecuMessages", ecuMessages.getOrDefault(path.substring(path.lastIndexOf('/') + 1), new ArrayList<>()));
        } else if (path.endsWith("/1/syncgateway/ecumessages/mobile") && method.equals("GET")) {
            final List<Object> messages = new ArrayList<>();
            for (String device : query(exchange, "sharedDevices")) {
                messages.addAll(ecuMessages.getOrDefault(device, new ArrayList<>()));
            }
            reply.put("ecuMessages", messages);
        } else if (path.endsWith("/1/syncgateway/ecumessages/mobile") && method.equals("POST")) {
            final JsonObject upload = gson.fromJson(body, JsonObject.class);
            upload.getAsJsonArray("ecuCommands").forEach(command -> ecuCommands.add(gson.fromJson(command, Map.class)));
            reply.put("code", 200);
        } else if (path.endsWith("/1/syncgateway/ecumessages/rtc/sync")) {
            reply.put("encoded_message", rtcSync(query(exchange, "requestId").get(0)));
            reply.put("shared_device_id", query(exchange, "sharedDeviceId").get(0));
        } else {
            respond(exchange, 404, error(404, "No such endpoint: " + method + " " + path));
            return;
        }
        respond(exchange, 200, gson.toJson(reply));
    }

    private static List<String> query(HttpExchange exchange, String name) {
        final List<String> values = new ArrayList<>();
        final String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                final String[] kv = pair.split("=", 2);
                if (kv[0].equals(name) && kv.length == 2) {
                    values.add(URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }

    /** Refuses (400) a key's validity that lacks a date or does not start before it ends; true when refused. */
    private boolean refusedWindow(HttpExchange exchange, Instant from, Instant to) throws IOException {
        if (from != null && to != null && from.isBefore(to)) return false;
        respond(exchange, 400, error(400, "A key's validity needs a start before its end"));
        return true;
    }

    /** A date the phone sent (ISO-8601 text): the fallback when absent, null when it is no date. */
    private static Instant instant(JsonObject request, String name, Instant absent) {
        final String text = string(request, name);
        try {
            return text == null ? absent : OffsetDateTime.parse(text).toInstant();
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private String error(int code, String message) {
        final Map<String, Object> error = new LinkedHashMap<>();
        error.put("code", code);
        error.put("message", message);
        return gson.toJson(error);
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void respond(HttpExchange exchange, int status, String json) throws IOException {
        final byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
