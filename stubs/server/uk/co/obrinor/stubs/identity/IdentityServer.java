/*
 * STAND-IN: a small working replacement of the identity SDK's server (the /idverify/v1 API that
 * com.renbelia's Retrofit services call). The real server can't be had here. This one runs on
 * this machine (JDK com.sun.net.httpserver + Gson) and keeps its sessions in memory: each session
 * has a client session token, the resources it requires and its biometric consent state. It
 * checks the token header and the device metadata header on every call, as the real one does.
 *
 * Start: IdentityServer.start(port) / stop() from tests, or main() (port from the system property
 * obrinor.identity.port, default 18090, the app's renbelia_api_base_url setting). Sessions are
 * made by createSession (the app backend's stand-in, or a test). ID document pages come up as
 * multipart uploads; the server checks them against the resource (country, document type, a JPEG
 * image) and keeps what it received. It answers each page with its checks: a picture of one colour
 * throughout holds no document, so that page fails with NO_DOCUMENT, the document's pages kept so
 * far are dropped, and another try is allowed until the resource has had MAX_TRIES failed ones.
 *
 * It also stands in for the two public IP-lookup services the SDK asks when a session turns IP
 * tracking on (settings renbelia_icanhazip_base_url / renbelia_ipify_base_url): GET /icanhazip/
 * answers the caller's address as plain text, GET /ipify/?format=json as {"ip": ...}.
 */
package uk.co.obrinor.stubs.identity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IdentityServer {

    public static final int DEFAULT_PORT = 18090;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern SESSION_PATH = Pattern.compile("^/idverify/v1/sessions/([^/]+)/(.+)$");

    /** Failed pages a resource takes before the server allows no more tries. */
    public static final int MAX_TRIES = 3;

    private static final Pattern DOCUMENT_PATH = Pattern.compile("^resources/id-documents/([^/]+)/(pages|assessments)$");

    private static IdentityServer running;

    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();

    /** One resource the session requires: an ID document, a supplementary document or a liveness capture. */
    public static final class Resource {
        public final String id;
        public final String type;
        public final List<String> countries;
        public final List<String> documentTypes;
        public volatile boolean complete;
        /** Pages received, in order; a passport needs one, other documents two. */
        public final List<Page> pages = new ArrayList<>();
        public volatile JsonArray assessmentResults;
        /** Pages whose checks failed. */
        public volatile int failedPages;
        /** Scan configurations asked for, as "COUNTRY/DOCUMENT_TYPE". */
        public final List<String> scanConfigurationRequests = new java.util.concurrent.CopyOnWriteArrayList<>();

        public Resource(String id, String type, List<String> countries, List<String> documentTypes) {
            this.id = id;
            this.type = type;
            this.countries = countries;
            this.documentTypes = documentTypes;
        }
    }

    /** One uploaded page: its resource info and page info (JSON), image and frames. */
    public static final class Page {
        public final JsonObject resourceInfo;
        public final JsonObject pageInfo;
        public final byte[] image;
        public final List<byte[]> frames;
        /** Files of the e-passport chip by id (from the protobuf "chip" part), or null. */
        public final Map<Integer, byte[]> chipFiles;
        /** The fields read from the document (the "ocr_result" part), or null. */
        public final JsonObject ocrResult;

        Page(JsonObject resourceInfo, JsonObject pageInfo, byte[] image, List<byte[]> frames, Map<Integer, byte[]> chipFiles, JsonObject ocrResult) {
            this.resourceInfo = resourceInfo;
            this.pageInfo = pageInfo;
            this.image = image;
            this.frames = frames;
            this.chipFiles = chipFiles;
            this.ocrResult = ocrResult;
        }
    }

    /** A session as the server keeps it. */
    public static final class Session {
        public final String id;
        public volatile String token;
        public final List<Resource> resources = new ArrayList<>();
        public volatile String consentStatus;
        public volatile String consentFlow = "EARLY";
        public volatile int consentCalls;
        public volatile boolean tokenDeleted;
        public volatile String lastDeviceMetadata;
        /** Whether the session's configuration turns IP tracking on. */
        public volatile boolean ipTracking;

        Session(String id, String token) {
            this.id = id;
            this.token = token;
        }
    }

    public static synchronized IdentityServer start(int port) throws IOException {
        if (running != null) running.shutdown();
        running = new IdentityServer(port);
        return running;
    }

    public static synchronized void stop() {
        if (running != null) running.shutdown();
        running = null;
    }

    public static synchronized IdentityServer current() {
        return running;
    }

    public static void main(String[] args) throws IOException {
        IdentityServer server = start(Integer.getInteger("obrinor.identity.port", DEFAULT_PORT));
        System.out.println("Identity server stand-in listening on http://localhost:" + server.port() + "/");
    }

    private IdentityServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /**
     * A new session with its token; consentStatus is REQUIRED, NOT_REQUIRED or null (no biometric
     * consent configuration).
     */
    public Session createSession(String sessionId, String token, String consentStatus, Resource... resources) {
        Session session = new Session(sessionId, token);
        session.consentStatus = consentStatus;
        session.resources.addAll(List.of(resources));
        sessions.put(sessionId, session);
        return session;
    }

    public Session session(String sessionId) {
        return sessions.get(sessionId);
    }

    private void shutdown() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Calls the IP-lookup stand-ins received; icanhazipUp = false makes the primary answer 503. */
    public volatile int icanhazipCalls;
    public volatile int ipifyCalls;
    public volatile boolean icanhazipUp = true;

    private boolean ipLookup(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String caller = exchange.getRemoteAddress().getAddress().getHostAddress();
        if (path.equals("/icanhazip/")) {
            icanhazipCalls++;
            byte[] body = (caller + "\n").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain");
            exchange.sendResponseHeaders(icanhazipUp ? 200 : 503, icanhazipUp ? body.length : -1);
            if (icanhazipUp) try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
            exchange.close();
            return true;
        }
        // Only the exact query format=json is answered here. A request with no query, or any other
        // query, falls through to the session routing below and gets 404 "No such path". The
        // public ipify service answers a request without the format parameter with the address as
        // plain text.
        if (path.equals("/ipify/") && "format=json".equals(exchange.getRequestURI().getQuery())) {
            ipifyCalls++;
            JsonObject o = new JsonObject();
            o.addProperty("ip", caller);
            send(exchange, 200, o);
            return true;
        }
        return false;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (ipLookup(exchange)) return;
            Matcher m = SESSION_PATH.matcher(exchange.getRequestURI().getPath());
            if (!m.matches()) {
                send(exchange, 404, error("SESSION_NOT_FOUND", "No such path"));
                return;
            }
            Session session = sessions.get(m.group(1));
            if (session == null) {
                send(exchange, 404, error("SESSION_NOT_FOUND", "No such session"));
                return;
            }
            String token = exchange.getRequestHeaders().getFirst("X-Yoti-Auth-Token");
            if (session.tokenDeleted || token == null || !token.equals(session.token)) {
                send(exchange, 401, error("BAD_TOKEN", "The client session token is not valid"));
                return;
            }
            String meta = exchange.getRequestHeaders().getFirst("X-Yoti-Device-Meta");
            if (!validMetadata(meta)) {
                send(exchange, 400, error("MALFORMED_REQUEST", "Device metadata missing or unreadable"));
                return;
            }
            session.lastDeviceMetadata = new String(Base64.getDecoder().decode(meta), StandardCharsets.UTF_8);
            String method = exchange.getRequestMethod();
            String rest = m.group(2);
            if (method.equals("GET") && rest.equals("configuration")) {
                send(exchange, 200, configuration(session));
            } else if (method.equals("POST") && rest.equals("biometric-consent")) {
                if (session.consentStatus == null || session.consentStatus.equals("NOT_REQUIRED")) {
                    send(exchange, 400, error("MALFORMED_REQUEST", "This session needs no biometric consent"));
                    return;
                }
                session.consentStatus = "CAPTURED";
                session.consentCalls++;
                send(exchange, 200, null);
            } else if (method.equals("DELETE") && rest.equals("client-session-token")) {
                session.tokenDeleted = true;
                send(exchange, 200, null);
            } else if (method.equals("POST") && rest.equals("scan-configuration")) {
                scanConfiguration(exchange, session);
            } else if (DOCUMENT_PATH.matcher(rest).matches()) {
                Matcher d = DOCUMENT_PATH.matcher(rest);
                d.matches();
                Resource resource = session.resources.stream()
                        .filter(r -> r.id.equals(d.group(1)) && r.type.equals("ID_DOCUMENT")).findFirst().orElse(null);
                if (resource == null) {
                    send(exchange, 404, error("RESOURCE_NOT_FOUND", "No such ID document resource"));
                } else if (method.equals("POST") && d.group(2).equals("pages")) {
                    uploadPage(exchange, resource);
                } else if (method.equals("PUT") && d.group(2).equals("assessments")) {
                    JsonObject body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                    resource.assessmentResults = body.getAsJsonArray("results");
                    send(exchange, 200, null);
                } else {
                    send(exchange, 404, error("TASK_NOT_FOUND", "No such endpoint"));
                }
            } else {
                send(exchange, 404, error("TASK_NOT_FOUND", "No such endpoint"));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, error("SERVER_ERROR", String.valueOf(e.getMessage())));
        }
    }

    /**
     * How the requirement's document is scanned: one data page for a passport, front and back for
     * other documents; refused for a country or document type the requirement does not accept.
     */
    private static void scanConfiguration(HttpExchange exchange, Session session) throws IOException {
        JsonObject body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        String id = body.has("requirement_id") ? body.get("requirement_id").getAsString() : "";
        String country = body.has("issuing_country") ? body.get("issuing_country").getAsString() : "";
        String type = body.has("document_type") ? body.get("document_type").getAsString() : "";
        Resource resource = session.resources.stream().filter(r -> r.id.equals(id) && r.type.equals("ID_DOCUMENT")).findFirst().orElse(null);
        if (resource == null) {
            send(exchange, 404, error("RESOURCE_NOT_FOUND", "No such ID document requirement"));
            return;
        }
        resource.scanConfigurationRequests.add(country + "/" + type);
        if (!resource.countries.contains(country) || !resource.documentTypes.contains(type)) {
            send(exchange, 400, error("UNSUPPORTED_TYPE", "The requirement does not accept this document"));
            return;
        }
        JsonArray pages = new JsonArray();
        for (String side : type.equals("PASSPORT") ? new String[]{"DATA_PAGE"} : new String[]{"FRONT", "BACK"}) {
            JsonObject config = new JsonObject();
            config.addProperty("type", side);
            config.addProperty("recognizer", side.equals("BACK") ? "BARCODE" : "MRZ");
            config.addProperty("is_ocr_supported", !side.equals("BACK"));
            config.addProperty("number_of_frames", 3);
            JsonObject page = new JsonObject();
            page.add("scan_config", config);
            pages.add(page);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", resource.id);
        o.addProperty("document_type", type);
        o.addProperty("is_required", true);
        o.addProperty("availability", "YES");
        o.add("pages", pages);
        o.addProperty("is_enabled", true);
        send(exchange, 200, o);
    }

    /** Checks a page against its resource and keeps it; a complete resource is locked. */
    private static void uploadPage(HttpExchange exchange, Resource resource) throws IOException {
        if (resource.complete) {
            send(exchange, 409, error("RESOURCE_LOCKED", "The resource is already complete"));
            return;
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher b = contentType == null ? null : Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (b == null || !b.find()) {
            send(exchange, 400, error("MALFORMED_REQUEST", "Not a multipart upload"));
            return;
        }
        Map<String, List<byte[]>> parts = multipart(exchange.getRequestBody().readAllBytes(), b.group(1));
        if (!parts.containsKey("resource_info") || !parts.containsKey("image")) {
            send(exchange, 400, error("MALFORMED_REQUEST", "resource_info and image are required"));
            return;
        }
        JsonObject info = JsonParser.parseString(new String(parts.get("resource_info").get(0), StandardCharsets.UTF_8)).getAsJsonObject();
        String type = info.has("documentType") ? info.get("documentType").getAsString() : "";
        String country = info.has("countryIso3Code") ? info.get("countryIso3Code").getAsString() : "";
        if (!resource.id.equals(info.has("id") ? info.get("id").getAsString() : null)
                || !resource.countries.contains(country) || !resource.documentTypes.contains(type)) {
            send(exchange, 400, error("MALFORMED_REQUEST", "The document does not answer this resource"));
            return;
        }
        byte[] image = parts.get("image").get(0);
        if (image.length < 3 || (image[0] & 0xff) != 0xFF || (image[1] & 0xff) != 0xD8) {
            send(exchange, 422, error("UNPROCESSABLE_MEDIA", "The page image is not a JPEG"));
            return;
        }
        JsonObject pageInfo = parts.containsKey("page_info")
                ? JsonParser.parseString(new String(parts.get("page_info").get(0), StandardCharsets.UTF_8)).getAsJsonObject() : null;
        JsonObject ocrResult = null;
        if (parts.containsKey("ocr_result")) {
            com.google.gson.JsonElement fields = JsonParser.parseString(new String(parts.get("ocr_result").get(0), StandardCharsets.UTF_8));
            String number = fields.isJsonObject() && fields.getAsJsonObject().has("document_number")
                    ? fields.getAsJsonObject().get("document_number").getAsString() : null;
            if (number == null || number.isBlank()) {
                send(exchange, 400, error("MALFORMED_REQUEST", "The document's fields have no document number"));
                return;
            }
            ocrResult = fields.getAsJsonObject();
        }
        Map<Integer, byte[]> chipFiles = null;
        if (parts.containsKey("chip")) {
            chipFiles = chipFiles(parts.get("chip").get(0));
            if (chipFiles == null || !type.equals("PASSPORT")) {
                send(exchange, 400, error("MALFORMED_REQUEST", "The chip part is not an e-passport's data"));
                return;
            }
        }
        JsonObject check = new JsonObject();
        check.addProperty("type", "ID_DOCUMENT_TEXT_DATA_CHECK");
        check.addProperty("passed", holdsADocument(image));
        synchronized (resource.pages) {
            if (check.get("passed").getAsBoolean()) {
                resource.pages.add(new Page(info, pageInfo, image, parts.getOrDefault("frames", List.of()), chipFiles, ocrResult));
                resource.complete = resource.pages.size() >= (type.equals("PASSPORT") ? 1 : 2);
            } else {
                resource.pages.clear();
                resource.failedPages++;
                JsonObject detail = new JsonObject();
                detail.addProperty("reason", "NO_DOCUMENT");
                detail.addProperty("retry_allowed", resource.failedPages < MAX_TRIES);
                check.add("detail", detail);
            }
        }
        JsonArray checks = new JsonArray();
        checks.add(check);
        JsonObject answer = new JsonObject();
        answer.add("checks", checks);
        send(exchange, 200, answer);
    }

    /** Whether the picture shows anything: some pixel differs clearly from the first one. */
    private static boolean holdsADocument(byte[] jpeg) throws IOException {
        java.awt.image.BufferedImage picture = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(jpeg));
        if (picture == null) return false;
        int first = picture.getRGB(0, 0);
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                int rgb = picture.getRGB(x, y);
                int distance = Math.abs(((rgb >> 16) & 0xff) - ((first >> 16) & 0xff))
                        + Math.abs(((rgb >> 8) & 0xff) - ((first >> 8) & 0xff)) + Math.abs((rgb & 0xff) - (first & 0xff));
                if (distance > 48) return true;
            }
        }
        return false;
    }

    /**
     * The files of a Chip message {type = 1 (MRTD_LDS = 1), data = 2 (MrtdLogicalDataStructure:
     * repeated file_entries = 1 {file_id = 1, data = 2})}; null when it is not that.
     */
    private static Map<Integer, byte[]> chipFiles(byte[] chip) {
        Map<Integer, Object> fields = protoFields(chip);
        if (fields == null || !Integer.valueOf(1).equals(fields.get(-1)) || !(fields.get(2) instanceof byte[])) return null;
        Map<Integer, byte[]> files = new java.util.LinkedHashMap<>();
        int[] at = {0};
        byte[] lds = (byte[]) fields.get(2);
        while (at[0] < lds.length) {
            long key = varint(lds, at);
            if (key != ((1 << 3) | 2)) return null;
            int len = (int) varint(lds, at);
            Map<Integer, Object> entry = protoFields(java.util.Arrays.copyOfRange(lds, at[0], at[0] + len));
            at[0] += len;
            if (entry == null || !(entry.get(-1) instanceof Integer) || !(entry.get(2) instanceof byte[])) return null;
            files.put((Integer) entry.get(-1), (byte[]) entry.get(2));
        }
        return files.isEmpty() ? null : files;
    }

    /** Varint fields under minus their number, length-delimited fields (bytes) under their number. */
    private static Map<Integer, Object> protoFields(byte[] message) {
        Map<Integer, Object> fields = new java.util.HashMap<>();
        int[] at = {0};
        try {
            while (at[0] < message.length) {
                long key = varint(message, at);
                int field = (int) (key >>> 3), wire = (int) (key & 7);
                if (wire == 0) {
                    fields.put(-field, (int) varint(message, at));
                } else if (wire == 2) {
                    int len = (int) varint(message, at);
                    fields.put(field, java.util.Arrays.copyOfRange(message, at[0], at[0] + len));
                    at[0] += len;
                } else {
                    return null;
                }
            }
        } catch (RuntimeException e) {
            return null;
        }
        return fields;
    }

    private static long varint(byte[] data, int[] at) {
        long value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = data[at[0]++];
            value |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    /** The parts of a multipart/form-data body by name, each name's contents in order. */
    private static Map<String, List<byte[]>> multipart(byte[] body, String boundary) {
        Map<String, List<byte[]>> parts = new ConcurrentHashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                parts.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(content);
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static boolean validMetadata(String meta) {
        if (meta == null) return false;
        try {
            JsonObject o = JsonParser.parseString(new String(Base64.getDecoder().decode(meta), StandardCharsets.UTF_8)).getAsJsonObject();
            return o.has("os");
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static JsonObject configuration(Session session) {
        JsonObject o = new JsonObject();
        o.addProperty("session_id", session.id);
        o.addProperty("is_ip_tracking_enabled", session.ipTracking);
        JsonObject capture = new JsonObject();
        JsonArray required = new JsonArray();
        for (Resource r : session.resources) {
            JsonObject res = new JsonObject();
            res.addProperty("id", r.id);
            res.addProperty("type", r.type);
            res.addProperty("state", r.complete ? "COMPLETE" : "REQUIRED");
            JsonArray sources = new JsonArray();
            JsonObject endUser = new JsonObject();
            endUser.addProperty("type", "END_USER");
            sources.add(endUser);
            res.add("allowed_sources", sources);
            JsonObject objective = new JsonObject();
            objective.addProperty("type", "PROOF_OF_IDENTITY");
            res.add("objective", objective);
            JsonArray countries = new JsonArray();
            for (String code : r.countries) {
                JsonObject country = new JsonObject();
                country.addProperty("code", code);
                JsonArray documents = new JsonArray();
                for (String type : r.documentTypes) {
                    JsonObject document = new JsonObject();
                    document.addProperty("type", type);
                    documents.add(document);
                }
                country.add("supported_documents", documents);
                countries.add(country);
            }
            res.add("supported_countries", countries);
            required.add(res);
        }
        capture.add("required_resources", required);
        if (session.consentStatus != null) capture.addProperty("biometric_consent", session.consentStatus);
        o.add("capture", capture);
        if (session.consentStatus != null) {
            JsonObject consent = new JsonObject();
            consent.addProperty("status", session.consentStatus);
            consent.addProperty("flow_type", session.consentFlow);
            consent.addProperty("resource_ttl", 2592000);
            o.add("biometric_consent", consent);
        }
        return o;
    }

    private static JsonObject error(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
