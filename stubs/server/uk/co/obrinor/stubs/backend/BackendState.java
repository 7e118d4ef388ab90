/*
 * STAND-IN (part of the backend stand-in, see BackendServer): the in-memory state of the app's
 * backend, seeded from stubs/data/backend-seed.json, and the rules shared by the routes (tokens,
 * dates, availability, prices, the JSON shapes the app's models read).
 */
package uk.co.obrinor.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import static uk.co.obrinor.stubs.backend.BackendServer.ApiError;

final class BackendState {

    static final ZoneId UK = ZoneId.of("Europe/London");
    static final long HOUR = 3600_000L;
    static final long DAY = 24 * HOUR;

    // Booking states (HiyaBookingModel.state, the codes of the app's BookingState).
    /** Made, waiting for the driver's payment authentication (3-D Secure) before the owner sees it. */
    static final int PAYMENT_PENDING = 12;
    static final int AWAITING_OWNER_RESPONSE = 15;
    static final int OFFER_FOR_DRIVER = 16;
    static final int OPPORTUNITY_FOR_OWNER = 17;
    static final int DECLINED_BY_OWNER = 31;
    static final int DECLINED_BY_DRIVER = 32;
    static final int DECLINED_BY_SYSTEM = 33;
    static final int DECLINED_OPPORTUNITY = 34;
    static final int CANCELLED_BY_DRIVER = 41;
    static final int CANCELLED_BY_OWNER = 42;
    static final int CANCELLED_BY_SYSTEM = 43;
    static final int CONFIRMED = 50;
    static final int SUPERSEDED_BY_EXTENSION = 55;
    static final int REQUEST_EXPIRED = 61;
    static final int OPPORTUNITY_EXPIRED = 62;
    static final int OFFER_EXPIRED = 63;

    // Vehicle states (OwnerVehicleModel.state).
    static final int V_HIDDEN = 10;
    static final int V_LISTED = 20;
    static final int V_DELETED = 50;

    String baseUrl = "http://localhost:" + BackendServer.DEFAULT_PORT + "/";

    final JsonObject seed;
    final Map<Long, JsonObject> users = new LinkedHashMap<>();
    final Map<Long, JsonObject> locations = new LinkedHashMap<>();
    final Map<Long, JsonObject> vehicles = new LinkedHashMap<>();
    final Map<String, JsonObject> bookings = new LinkedHashMap<>();
    final Map<Long, JsonObject> threads = new LinkedHashMap<>();
    final Map<Long, JsonObject> messages = new LinkedHashMap<>();
    final List<JsonObject> reviews = new ArrayList<>();
    final Map<Long, byte[]> images = new HashMap<>();
    final Map<Long, JsonObject> bookingImages = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, JsonObject> identitySessions = new HashMap<>();
    /** Keyless phone device id → {user_id, session_response}. */
    final Map<String, JsonObject> keylessPhones = new HashMap<>();
    final byte[] sessionSecret = new byte[32];
    volatile BackendServer.KeylessMiddleware keyless;
    /** The identity SDK's server that identity sessions are made in, or null. */
    volatile uk.co.obrinor.stubs.identity.IdentityServer identity;
    /** Payment intents by id: {id, client_secret, status, amount, booking_ref | fee_user_id}. */
    final Map<String, JsonObject> paymentIntents = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1000;

    private BackendState(JsonObject seed) {
        this.seed = seed;
        random.nextBytes(sessionSecret);
        for (JsonElement e : arr(seed, "users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            if (!u.has("join_date")) u.addProperty("join_date", formatDate(System.currentTimeMillis() - 400 * DAY));
            JsonArray docs = new JsonArray();
            for (JsonElement d : arr(u, "seed_documents")) {
                JsonObject doc = new JsonObject();
                doc.add("type", d.getAsJsonObject().get("type"));
                doc.addProperty("image_id", storeImage(str(d.getAsJsonObject(), "image")));
                docs.add(doc);
            }
            u.remove("seed_documents");
            u.add("documents", docs);
            users.put(u.get("id").getAsLong(), u);
        }
        for (JsonElement e : arr(seed, "locations")) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            locations.put(l.get("id").getAsLong(), l);
        }
        for (JsonElement e : arr(seed, "vehicles")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            if (!v.has("images")) v.add("images", new JsonArray());
            if (!v.has("blocks")) v.add("blocks", new JsonArray());
            vehicles.put(v.get("id").getAsLong(), v);
        }
        for (JsonElement e : arr(seed, "reviews")) reviews.add(e.getAsJsonObject().deepCopy());
    }

    /** Loads the seed: system property obrinor.backend.seed, else stubs/data/backend-seed.json. */
    static BackendState fromSeed() throws IOException {
        String prop = System.getProperty("obrinor.backend.seed");
        Path path = Paths.get(prop != null ? prop : "stubs/data/backend-seed.json");
        if (!Files.exists(path)) {
            // Run from elsewhere: look upwards for the project's stubs/data.
            Path dir = Paths.get("").toAbsolutePath();
            while (dir != null && !Files.exists(dir.resolve("stubs/data/backend-seed.json"))) dir = dir.getParent();
            if (dir == null) throw new IOException("backend seed not found: " + path);
            path = dir.resolve("stubs/data/backend-seed.json");
        }
        try (Reader r = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            return new BackendState(JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    synchronized long newId() {
        return ++nextId;
    }

    String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    // ---------------------------------------------------------------------------------------
    // Auth

    /** "Bearer abc" → the user, or null for a missing, malformed or unknown token. */
    JsonObject userForAuthorization(String header) {
        if (header == null) return null;
        String[] parts = header.trim().split("\\s+");
        if (parts.length != 2 || !parts[0].equalsIgnoreCase("Bearer")) return null;
        Long id = tokens.get(parts[1]);
        return id == null ? null : users.get(id);
    }

    String issueToken(long userId) {
        String token = newToken();
        tokens.put(token, userId);
        return token;
    }

    JsonObject userByEmail(String email) {
        if (email == null) return null;
        for (JsonObject u : users.values()) {
            if (email.trim().equalsIgnoreCase(str(u, "email"))) return u;
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------
    // Dates: replies use yyyy-MM-dd'T'HH:mm:ssZ (String.convertToJavaDate's form, which Gson's
    // default Date adapter also reads); requests may send that, ISO with offset, or ISO local
    // date-times in UK time (convertToUkZonedDateTimeString).

    static String formatDate(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.UK);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    static Long parseDate(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        String t = s.trim().replace(' ', 'T');
        try {
            return OffsetDateTime.parse(t).toInstant().toEpochMilli();
        } catch (DateTimeParseException ignored) {
        }
        try {
            return OffsetDateTime.parse(t, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXX")).toInstant().toEpochMilli();
        } catch (DateTimeParseException ignored) {
        }
        try {
            return LocalDateTime.parse(t).atZone(UK).toInstant().toEpochMilli();
        } catch (DateTimeParseException ignored) {
        }
        try {
            return LocalDate.parse(t).atStartOfDay(UK).toInstant().toEpochMilli();
        } catch (DateTimeParseException ignored) {
        }
        if (t.matches("\\d{8}")) {
            // The app's licence dates: day, month, year (ddMMyyyy).
            try {
                return LocalDate.parse(t, DateTimeFormatter.ofPattern("ddMMyyyy")).atStartOfDay(UK).toInstant().toEpochMilli();
            } catch (DateTimeParseException ignored) {
            }
        }
        try {
            return Instant.ofEpochSecond(Long.parseLong(t)).toEpochMilli();
        } catch (NumberFormatException ignored) {
        }
        throw BackendServer.invalid("The date '" + s + "' is not a valid date.");
    }

    // ---------------------------------------------------------------------------------------
    // JSON helpers

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Long lng(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return null;
        try {
            return e.getAsLong();
        } catch (RuntimeException ex) {
            throw BackendServer.invalid("The " + key + " field must be a number.");
        }
    }

    static Double dbl(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return null;
        try {
            return e.getAsDouble();
        } catch (RuntimeException ex) {
            throw BackendServer.invalid("The " + key + " field must be a number.");
        }
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return false;
        if (e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
        String s = e.getAsString();
        return s.equalsIgnoreCase("true") || s.equals("1") || s.equalsIgnoreCase("Y");
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static String required(JsonObject body, String key) {
        String v = str(body, key);
        if (v == null || v.trim().isEmpty()) throw BackendServer.invalid("The " + key + " field is required.");
        return v.trim();
    }

    static JsonObject copyWithout(JsonObject o, String... keys) {
        JsonObject c = o.deepCopy();
        for (String k : keys) c.remove(k);
        return c;
    }

    static double round2(double d) {
        return Math.round(d * 100.0) / 100.0;
    }

    // ---------------------------------------------------------------------------------------
    // Images: uploaded base64 data kept in memory and served back at GET images/{id}

    long storeImage(String base64OrDataUri) {
        if (base64OrDataUri == null || base64OrDataUri.isEmpty()) throw BackendServer.invalid("The image is empty.");
        String b64 = base64OrDataUri;
        int comma = b64.indexOf(',');
        if (b64.startsWith("data:") && comma > 0) b64 = b64.substring(comma + 1);
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(b64);
        } catch (IllegalArgumentException e) {
            throw BackendServer.invalid("The image is not valid base64 data.");
        }
        if (bytes.length == 0) throw BackendServer.invalid("The image is empty.");
        return storeImageBytes(bytes);
    }

    long storeImageBytes(byte[] bytes) {
        long id = newId();
        images.put(id, bytes);
        return id;
    }

    /** HiyaImagesModel / ImagesModel: {id, "300", "600", "600c", "1200", primary}. */
    JsonObject imageJson(long id, boolean primary) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        String url = baseUrl + "images/" + id;
        o.addProperty("300", url + "?w=300");
        o.addProperty("600", url + "?w=600");
        o.addProperty("600c", url + "?w=600&crop=1");
        o.addProperty("1200", url + "?w=1200");
        o.addProperty("primary", primary);
        return o;
    }

    static String guessImageType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P') return "image/png";
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "image/jpeg";
        return "application/octet-stream";
    }

    // ---------------------------------------------------------------------------------------
    // Users

    JsonObject user(long id) {
        JsonObject u = users.get(id);
        if (u == null) throw BackendServer.notFound("User");
        return u;
    }

    List<JsonObject> vehiclesOf(long ownerId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : vehicles.values()) {
            if (lng(v, "owner_id") == ownerId && intOf(v, "state", V_HIDDEN) != V_DELETED) out.add(v);
        }
        return out;
    }

    static int intOf(JsonObject o, String key, int dflt) {
        Long l = lng(o, key);
        return l == null ? dflt : l.intValue();
    }

    boolean isLive(JsonObject v) {
        return intOf(v, "state", V_HIDDEN) == V_LISTED && bool(v, "onboarded") && bool(v, "published");
    }

    double[] ratingOf(long userId) {
        double sum = 0;
        int n = 0;
        for (JsonObject r : reviews) {
            if (lng(r, "for_user_id") != null && lng(r, "for_user_id") == userId) {
                sum += dbl(r, "rating");
                n++;
            }
        }
        return new double[]{n == 0 ? 0 : round2(sum / n), n};
    }

    /** The signed-in user's own profile (HiyaUserModel / User). */
    JsonObject userJson(JsonObject u) {
        long id = lng(u, "id");
        JsonObject o = copyWithout(u, "password", "device_tokens", "documents", "consents", "intents",
                "marketing", "occupation", "licence", "verification_fee_paid", "password_reset_token",
                "email_verification_token", "consent", "voucher");
        double[] rating = ratingOf(id);
        o.addProperty("rating", rating[0]);
        o.addProperty("rating_count", (int) rating[1]);
        int live = 0;
        for (JsonObject v : vehiclesOf(id)) if (isLive(v)) live++;
        o.addProperty("live_cars_count", live);
        o.addProperty("hiyas", completedBookings(id));
        Long occ = lng(u, "occupation");
        o.add("occupation", occ == null ? JsonNull.INSTANCE : occupation(occ));
        JsonObject licence = obj(u, "licence");
        o.add("licence_details", licence == null ? JsonNull.INSTANCE : licence);
        o.add("profile_complete", profileComplete(u));
        if (!o.has("profile_completeness_requirements")) {
            JsonObject req = new JsonObject();
            req.addProperty("personal_details", true);
            req.addProperty("licence_images", true);
            req.addProperty("licence_details", true);
            req.addProperty("dvla_check_code", false);
            req.addProperty("driver_record", false);
            o.add("profile_completeness_requirements", req);
        }
        JsonObject notif = new JsonObject();
        notif.addProperty("messages", unreadThreads(id));
        notif.addProperty("bookings", pendingForOwner(id));
        o.add("notifications", notif);
        JsonObject verification = obj(u, "verification");
        if (verification == null) verification = new JsonObject();
        verification.addProperty("fee_status", bool(u, "verification_fee_paid") ? "PAID"
                : str(verification, "fee_status") == null ? "DUE" : str(verification, "fee_status"));
        o.add("verification", verification);
        if (!o.has("referral_code")) o.addProperty("referral_code", "REF" + id);
        Integer acceptance = acceptanceRate(id);
        if (acceptance != null) o.addProperty("acceptance_rate", acceptance);
        return o;
    }

    JsonObject profileComplete(JsonObject u) {
        JsonObject pc = new JsonObject();
        boolean personal = notBlank(u, "first_name") && notBlank(u, "last_name") && notBlank(u, "dob")
                && lng(u, "occupation") != null;
        JsonObject loc = obj(u, "primary_location");
        pc.addProperty("personal_details", personal && loc != null && notBlank(loc, "line1"));
        pc.addProperty("mobile_number", notBlank(u, "phone_number"));
        pc.addProperty("email_verified", bool(u, "email_verified"));
        pc.addProperty("licence_images", hasDocument(u, "licence-front") && hasDocument(u, "licence-back"));
        pc.addProperty("selfie", hasDocument(u, "selfie"));
        pc.addProperty("licence_selfie", hasDocument(u, "licence-selfie"));
        pc.addProperty("passport_image", hasDocument(u, "PASSPORT"));
        JsonObject lic = obj(u, "licence");
        pc.addProperty("dvla_check_code", lic != null && notBlank(lic, "dvla_check_code"));
        pc.addProperty("self_declaration", lic != null && lic.has("eu_convictions") && lic.has("eu_claims"));
        return pc;
    }

    static boolean notBlank(JsonObject o, String key) {
        String s = str(o, key);
        return s != null && !s.trim().isEmpty();
    }

    boolean hasDocument(JsonObject u, String type) {
        for (JsonElement e : arr(u, "documents")) {
            if (type.equals(str(e.getAsJsonObject(), "type"))) return true;
        }
        return false;
    }

    JsonObject occupation(long id) {
        for (JsonElement e : arr(seed, "occupations")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject().deepCopy();
        }
        throw BackendServer.invalid("The selected occupation is invalid.");
    }

    /** Another member as others see them (HiyaOtherUserModel / VehicleOwner / message sender). */
    JsonObject publicUserJson(JsonObject u) {
        long id = lng(u, "id");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.add("first_name", u.get("first_name"));
        o.add("last_name", u.get("last_name"));
        o.add("bio", u.get("bio"));
        o.add("join_date", u.get("join_date"));
        o.add("profile_image", u.has("profile_image") ? u.get("profile_image") : JsonNull.INSTANCE);
        double[] rating = ratingOf(id);
        o.addProperty("rating", rating[0]);
        o.addProperty("rating_count", (int) rating[1]);
        int live = 0;
        for (JsonObject v : vehiclesOf(id)) if (isLive(v)) live++;
        o.addProperty("live_cars_count", live);
        o.addProperty("hiyas", completedBookings(id));
        o.add("is_banned", u.has("is_banned") ? u.get("is_banned") : JsonNull.INSTANCE);
        o.add("owner_response_time", u.has("owner_response_time") ? u.get("owner_response_time") : JsonNull.INSTANCE);
        Integer acceptance = acceptanceRate(id);
        if (acceptance != null) o.addProperty("acceptance_rate", acceptance);
        JsonObject loc = obj(u, "primary_location");
        if (loc != null) {
            // Only the area is public.
            JsonObject area = new JsonObject();
            area.add("city", loc.get("city"));
            area.addProperty("postcode_prefix", postcodePrefix(str(loc, "postcode")));
            o.add("primary_location", area);
        }
        return o;
    }

    /** Bookings the member drove or lent a car for that are done: confirmed, and returned or past their end. */
    int completedBookings(long userId) {
        int n = 0;
        for (JsonObject b : bookings.values()) {
            if ((lng(b, "driver_id") == userId || lng(b, "owner_id") == userId) && intOf(b, "state", 0) == CONFIRMED
                    && (bool(b, "returned") || lng(b, "end_ms") < System.currentTimeMillis())) n++;
        }
        return n;
    }

    /** Percentage of answered requests to the owner's cars that were accepted, or null without any. */
    Integer acceptanceRate(long ownerId) {
        int accepted = 0;
        int answered = 0;
        for (JsonObject b : bookings.values()) {
            if (lng(b, "owner_id") != ownerId || !b.has("answered")) continue;
            answered++;
            if (bool(b, "answered")) accepted++;
        }
        return answered == 0 ? null : Math.round(accepted * 100f / answered);
    }

    static String postcodePrefix(String postcode) {
        if (postcode == null) return null;
        String p = postcode.trim().toUpperCase(Locale.UK);
        int space = p.indexOf(' ');
        return space > 0 ? p.substring(0, space) : p.length() > 3 ? p.substring(0, p.length() - 3) : p;
    }

    int unreadThreads(long userId) {
        int n = 0;
        for (JsonObject t : threads.values()) {
            if (isMember(t, userId) && isUnread(t, userId)) n++;
        }
        return n;
    }

    int pendingForOwner(long userId) {
        int n = 0;
        for (JsonObject b : bookings.values()) {
            refreshState(b);
            if (lng(b, "owner_id") == userId && intOf(b, "state", 0) == AWAITING_OWNER_RESPONSE) n++;
        }
        return n;
    }

    static boolean isMember(JsonObject thread, long userId) {
        for (JsonElement e : arr(thread, "member_ids")) if (e.getAsLong() == userId) return true;
        return false;
    }

    boolean isUnread(JsonObject thread, long userId) {
        JsonObject read = obj(thread, "read_at");
        Long readAt = read == null ? null : lng(read, String.valueOf(userId));
        Long last = lng(thread, "last_message_ms");
        if (last == null) return false;
        // Own messages never make a thread unread.
        Long lastSender = lng(thread, "last_sender_id");
        if (lastSender != null && lastSender == userId) return false;
        return readAt == null || readAt < last;
    }

    // ---------------------------------------------------------------------------------------
    // Locations

    JsonObject location(long id) {
        JsonObject l = locations.get(id);
        if (l == null) throw BackendServer.notFound("Location");
        return l;
    }

    JsonObject locationJson(JsonObject l) {
        JsonObject o = copyWithout(l, "user_id");
        o.addProperty("postcode_prefix", postcodePrefix(str(l, "postcode")));
        return o;
    }

    /** Great-circle distance in miles. */
    static double miles(double lat1, double lng1, double lat2, double lng2) {
        double r = 3958.8;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** Coordinates of a place name or postcode (seed "places" and "postcodes": {name: [lat, lng]}), or null. */
    double[] geocode(String text) {
        if (text == null) return null;
        double[] whole = geocodeOne(text);
        if (whole != null) return whole;
        // "Islington, London N1": the most precise part that is known, left to right.
        for (String part : text.split(",")) {
            double[] p = geocodeOne(part);
            if (p != null) return p;
            for (String word : part.trim().split("\\s+")) {
                p = geocodeOne(word);
                if (p != null) return p;
            }
        }
        return null;
    }

    private double[] geocodeOne(String postcode) {
        JsonObject places = obj(seed, "places");
        String name = postcode == null ? null : postcode.trim().toLowerCase(Locale.UK);
        if (places != null && name != null && places.has(name)) {
            JsonArray ll = places.getAsJsonArray(name);
            return new double[]{ll.get(0).getAsDouble(), ll.get(1).getAsDouble()};
        }
        JsonObject known = obj(seed, "postcodes");
        String prefix = postcodePrefix(postcode);
        if (known == null || prefix == null || !known.has(prefix)) return null;
        JsonArray ll = known.getAsJsonArray(prefix);
        return new double[]{ll.get(0).getAsDouble(), ll.get(1).getAsDouble()};
    }

    // ---------------------------------------------------------------------------------------
    // Vehicles

    JsonObject vehicle(long id) {
        JsonObject v = vehicles.get(id);
        if (v == null || intOf(v, "state", V_HIDDEN) == V_DELETED) throw BackendServer.notFound("Vehicle");
        return v;
    }

    JsonObject ownedVehicle(long id, JsonObject user) {
        JsonObject v = vehicle(id);
        if (!lng(v, "owner_id").equals(lng(user, "id"))) throw BackendServer.forbidden("This vehicle belongs to another member.");
        return v;
    }

    JsonArray featuresJson(JsonObject v) {
        JsonArray out = new JsonArray();
        for (JsonElement id : arr(v, "features")) {
            for (JsonElement f : arr(seed, "features")) {
                if (f.getAsJsonObject().get("id").getAsLong() == id.getAsLong()) {
                    JsonObject item = new JsonObject();
                    item.add("id", f.getAsJsonObject().get("id"));
                    item.add("title", f.getAsJsonObject().get("title"));
                    out.add(item);
                }
            }
        }
        return out;
    }

    JsonArray imagesJson(JsonObject v) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(v, "images")) {
            JsonObject i = e.getAsJsonObject();
            out.add(imageJson(lng(i, "id"), bool(i, "primary")));
        }
        return out;
    }

    /** OwnerVehicleModel / HiyaVehicleModel / VehicleModel. */
    JsonObject vehicleJson(JsonObject v) {
        JsonObject o = copyWithout(v, "owner_id", "features", "images", "blocks", "location_ids", "identifier",
                "quickstart_log", "lock_state", "deleted_reason");
        o.addProperty("title", str(v, "year") + " " + str(v, "make") + " " + str(v, "model"));
        o.add("features", featuresJson(v));
        o.add("images", imagesJson(v));
        JsonObject owner = users.get(lng(v, "owner_id"));
        if (owner != null) o.add("owner", publicUserJson(owner));
        JsonArray locs = new JsonArray();
        for (JsonElement id : arr(v, "location_ids")) {
            JsonObject l = locations.get(id.getAsLong());
            if (l != null) locs.add(locationJson(l));
        }
        o.add("locations", locs);
        o.addProperty("parking_location_id", locs.size() > 0 ? lng(locs.get(0).getAsJsonObject(), "id") : null);
        double sum = 0;
        int n = 0;
        for (JsonObject r : reviews) {
            if (lng(r, "vehicle_id") != null && lng(r, "vehicle_id").equals(lng(v, "id")) && r.has("vehicle_rating")) {
                sum += dbl(r, "vehicle_rating");
                n++;
            }
        }
        o.addProperty("rating", n == 0 ? 0 : round2(sum / n));
        o.addProperty("rating_count", n);
        int state = intOf(v, "state", V_HIDDEN);
        o.addProperty("state", state);
        o.addProperty("state_string", state == V_LISTED ? "Listed" : state == V_DELETED ? "Deleted" : "Hidden");
        o.add("suggested_prices", suggestedPrices(v));
        JsonObject tracker = obj(v, "tracker");
        if (tracker == null) {
            tracker = new JsonObject();
            tracker.addProperty("installed", false);
            o.add("tracker", tracker);
        }
        if (!o.has("instant_book_permission")) o.addProperty("instant_book_permission", "not_requested");
        // Its badges (HiyaVehicleModel.Badge): an owner who answers within the hour (the search's
        // fast-responders filter), a car-club car, an electric car.
        Long answersIn = lng(owner, "owner_response_time");
        boolean[] earned = {answersIn != null && answersIn <= 3600, bool(v, "car_club"), "electric".equalsIgnoreCase(str(v, "fuel"))};
        String[] names = {"fast_responder", "car_club", "electric"};
        JsonArray badges = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            if (!earned[i]) continue;
            JsonObject badge = new JsonObject();
            badge.addProperty("name", names[i]);
            badges.add(badge);
        }
        o.add("badges", badges);
        return o;
    }

    /** Suggested prices from the car's insurance group and age. */
    JsonObject suggestedPrices(JsonObject v) {
        Long group = lng(v, "insurance_group");
        Long year = lng(v, "year");
        double daily = 25 + (group == null ? 15 : group) * 1.5;
        if (year != null) {
            int age = Math.max(0, LocalDate.now(UK).getYear() - year.intValue());
            daily = daily * Math.max(0.6, 1.0 - age * 0.04);
        }
        daily = Math.round(daily);
        JsonObject o = new JsonObject();
        o.addProperty("daily", daily);
        o.addProperty("hourly", Math.round(daily / 6.0));
        o.addProperty("weekly", Math.round(daily * 5.5));
        JsonObject market = new JsonObject();
        market.addProperty("recommended", daily);
        market.addProperty("recommended_lower", Math.round(daily * 0.85));
        market.addProperty("recommended_upper", Math.round(daily * 1.15));
        market.addProperty("limit_lower", Math.round(daily * 0.5));
        market.addProperty("limit_upper", Math.round(daily * 2.0));
        o.add("market", market);
        return o;
    }

    /** The seeded vehicle registry entry for an identifier (registration), or null. */
    JsonObject registry(String identifier) {
        if (identifier == null) return null;
        String key = identifier.replaceAll("\\s+", "").toUpperCase(Locale.UK);
        for (JsonElement e : arr(seed, "registry")) {
            JsonObject r = e.getAsJsonObject();
            if (key.equals(str(r, "identifier").replaceAll("\\s+", "").toUpperCase(Locale.UK))) return r;
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------
    // Availability and prices

    /** States that hold the car: a pending request or a confirmed booking. */
    static boolean holdsCar(int state) {
        return state == PAYMENT_PENDING || state == AWAITING_OWNER_RESPONSE || state == CONFIRMED || state == OFFER_FOR_DRIVER
                || state == OPPORTUNITY_FOR_OWNER;
    }

    /**
     * A card payment of amount: a card that its issuer has authenticate each payment (the
     * provider's 3-D Secure test cards, requires_authentication) gives an intent that waits for the
     * cardholder (requires_action); any other card is charged at once (succeeded). For is the
     * booking ref or "fee:" + user id the payment settles.
     */
    JsonObject paymentIntent(boolean requiresAuthentication, double amount, String forWhat) {
        String id = "pi_" + newToken().replace("-", "").replace("_", "");
        JsonObject pi = new JsonObject();
        pi.addProperty("id", id);
        pi.addProperty("client_secret", id + "_secret_" + newToken().replace("-", "").replace("_", ""));
        pi.addProperty("amount", round2(amount));
        pi.addProperty("status", requiresAuthentication ? "requires_action" : "succeeded");
        pi.addProperty("for", forWhat);
        paymentIntents.put(id, pi);
        return pi;
    }

    /** Whether a card (a payment token, or the profile's card) needs the cardholder's authentication. */
    static boolean requiresAuthentication(String token, JsonObject card) {
        if (token != null) return token.toLowerCase(Locale.UK).startsWith("tok_threedsecure");
        return card != null && bool(card, "requires_authentication");
    }

    /** What a succeeded payment settles: a booking waiting for it goes to its owner, a fee is paid. */
    void paymentSucceeded(JsonObject pi) {
        String what = str(pi, "for");
        if (what.startsWith("fee:")) {
            JsonObject u = users.get(Long.parseLong(what.substring(4)));
            u.addProperty("verification_fee_paid", true);
            UserRoutes.verification(u).addProperty("fee_status", "PAID");
            return;
        }
        JsonObject b = bookings.get(what);
        if (b != null && intOf(b, "state", 0) == PAYMENT_PENDING) {
            b.addProperty("state", bool(vehicles.get(lng(b, "vehicle_id")), "instant_book") ? CONFIRMED : AWAITING_OWNER_RESPONSE);
            // A paid change of an instant-book car replaces the booking it changes.
            if (intOf(b, "state", 0) == CONFIRMED && b.has("changes")) BookingRoutes.supersede(bookings.get(str(b, "changes")), b);
        }
    }

    /** Expires requests whose start time passed without an answer. */
    void refreshState(JsonObject b) {
        int s = intOf(b, "state", 0);
        // A change of a trip that has begun waits until the trip it changes ends.
        JsonObject changed = b.has("changes") && bool(b, "picked_up") ? bookings.get(str(b, "changes")) : null;
        if (lng(changed != null ? changed : b, changed != null ? "end_ms" : "start_ms") >= System.currentTimeMillis()) return;
        if (s == AWAITING_OWNER_RESPONSE || s == PAYMENT_PENDING) b.addProperty("state", REQUEST_EXPIRED);
        else if (s == OPPORTUNITY_FOR_OWNER) b.addProperty("state", OPPORTUNITY_EXPIRED);
        else if (s == OFFER_FOR_DRIVER) b.addProperty("state", OFFER_EXPIRED);
    }

    /** Why the car can't be had from start to end, or null when it is free. */
    String unavailableReason(JsonObject v, long start, long end, String ignoreRef) {
        long vid = lng(v, "id");
        for (JsonObject b : bookings.values()) {
            refreshState(b);
            if (lng(b, "vehicle_id") != vid || str(b, "ref").equals(ignoreRef)) continue;
            if (!holdsCar(intOf(b, "state", 0))) continue;
            if (lng(b, "start_ms") < end && start < lng(b, "end_ms")) return "The car is already booked at that time.";
        }
        for (JsonElement e : arr(v, "blocks")) {
            JsonObject blk = e.getAsJsonObject();
            if (lng(blk, "start_ms") < end && start < lng(blk, "end_ms")) return "The owner has made the car unavailable at that time.";
        }
        return null;
    }

    /** Checks the trip against the car's own rules (notice, minimum and maximum length). */
    String tripRuleViolation(JsonObject v, long start, long end) {
        if (end <= start) return "The end time must be after the start time.";
        if (start < System.currentTimeMillis() - 5 * 60_000L) return "The start time is in the past.";
        Long notice = lng(v, "notice_period");
        if (notice != null && start - System.currentTimeMillis() < notice * 1000L) {
            return "This owner needs at least " + notice / 3600 + " hours notice.";
        }
        return durationRuleViolation(v, start, end);
    }

    /** The car's minimum and maximum trip length, which a change of a booking's times meets too. */
    String durationRuleViolation(JsonObject v, long start, long end) {
        Long min = lng(v, "min_duration");
        if (min != null && end - start < min * 1000L) return "The trip is shorter than this car's minimum of " + min / 3600 + " hours.";
        Long max = lng(v, "max_duration");
        if (max != null && max > 0 && end - start > max * 1000L) return "The trip is longer than this car's maximum of " + max / 3600 + " hours.";
        return null;
    }

    /** Rental price for the period: weeks at the weekly price, whole days at the daily price, hours capped at a day. */
    static double rental(JsonObject v, long start, long end) {
        JsonObject prices = obj(v, "prices");
        double daily = prices == null || dbl(prices, "daily") == null ? 0 : dbl(prices, "daily");
        double hourly = prices == null || dbl(prices, "hourly") == null ? daily / 6.0 : dbl(prices, "hourly");
        double weekly = prices == null || dbl(prices, "weekly") == null ? daily * 7 : dbl(prices, "weekly");
        long hours = (long) Math.ceil((end - start) / (double) HOUR);
        long weeks = hours / (24 * 7);
        long rest = hours - weeks * 24 * 7;
        long days = rest / 24;
        long extraHours = rest - days * 24;
        double daysCost = Math.min(days * daily + Math.min(extraHours * hourly, daily), weekly);
        return round2(weeks * weekly + daysCost);
    }

    static long tripDays(long start, long end) {
        return Math.max(1, (long) Math.ceil((end - start) / (double) DAY));
    }

    /** HiyaBookingQuoteModel for a car, period and options, checked against the driver's profile. */
    JsonObject quote(JsonObject v, JsonObject driver, long start, long end, boolean cdw, boolean carbon, String voucher) {
        double rental = rental(v, start, end);
        long days = tripDays(start, end);
        double insurance = round2(days * 9.0);
        double fee = round2(rental * 0.1 + 2.5);
        JsonArray extras = new JsonArray();
        double extrasCost = 0;
        if (cdw) {
            extrasCost += addExtra(extras, days * 6.0, "Collision damage waiver");
        }
        if (carbon) {
            extrasCost += addExtra(extras, days * 1.0, "Carbon offset");
        }
        if (voucher != null) {
            JsonObject vouchers = obj(seed, "vouchers");
            if (vouchers == null || !vouchers.has(voucher.toUpperCase(Locale.UK))) {
                throw BackendServer.invalid("The voucher code is not valid.");
            }
            double off = round2(rental * vouchers.get(voucher.toUpperCase(Locale.UK)).getAsDouble() / 100.0);
            extrasCost += addExtra(extras, -off, "Voucher " + voucher.toUpperCase(Locale.UK));
        }
        JsonObject q = new JsonObject();
        q.addProperty("rental", rental);
        q.addProperty("fee", fee);
        q.addProperty("insurance", insurance);
        q.addProperty("excess", cdw ? 250 : 1000);
        q.addProperty("extras_cost", round2(extrasCost));
        q.add("extras", extras);
        q.addProperty("total", round2(rental + fee + insurance + extrasCost));
        q.addProperty("is_insurance_estimate", driver == null);
        JsonObject optional = new JsonObject();
        optional.addProperty("cdw", round2(days * 6.0));
        optional.addProperty("cdw_excess", 250);
        optional.addProperty("carbon_offset", round2(days * 1.0));
        q.add("optional_extras", optional);
        Long mpd = lng(v, "miles_per_day");
        // Miles a day, as the app reads it; 0 is unlimited.
        if (mpd != null) q.addProperty("mileage_allowance", mpd);
        q.addProperty("starts", formatDate(start));
        q.addProperty("ends", formatDate(end));
        q.addProperty("success", true);
        if (driver != null) {
            String[] issue = profileIssue(driver);
            if (issue != null) {
                JsonObject validation = new JsonObject();
                validation.addProperty("ref", issue[0]);
                validation.addProperty("message", issue[1]);
                q.add("validation", validation);
            }
        }
        return q;
    }

    private static double addExtra(JsonArray extras, double amount, String description) {
        JsonObject e = new JsonObject();
        e.addProperty("amount", round2(amount));
        e.addProperty("description", description);
        extras.add(e);
        return round2(amount);
    }

    /** What a driver still has to give before a booking can go ahead, as {ref, message}, or null. */
    String[] profileIssue(JsonObject u) {
        JsonObject pc = profileComplete(u);
        JsonObject loc = obj(u, "primary_location");
        if (loc == null || !notBlank(loc, "line1")) return new String[]{"NO_PRIMARY_ADDRESS", "Please add your home address."};
        if (!bool(pc, "personal_details")) return new String[]{"PROFILE_INCOMPLETE", "Please complete your personal details."};
        if (!bool(pc, "licence_images")) return new String[]{"NO_LICENCE_IMAGES", "Please add photos of your driving licence."};
        if (!bool(pc, "selfie")) return new String[]{"NO_LICENCE_SELFIE", "Please add a selfie holding your licence."};
        JsonObject verification = obj(u, "verification");
        if (verification != null && verification.has("drivercheck_consent") && !bool(verification, "drivercheck_consent")) {
            return new String[]{"MISSING_DRIVER_CONSENT", "Please allow us to check your licence."};
        }
        return null;
    }
}
