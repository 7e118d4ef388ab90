/*
 * STAND-IN (part of the backend stand-in, see BackendServer): the car endpoints of the app's
 * backend: api/v1/vehicles/..., api/v1/search and api/v1/locations.
 */
package uk.co.obrinor.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static uk.co.obrinor.stubs.backend.BackendServer.done;
import static uk.co.obrinor.stubs.backend.BackendServer.invalid;
import static uk.co.obrinor.stubs.backend.BackendServer.ok;
import static uk.co.obrinor.stubs.backend.BackendState.*;

final class VehicleRoutes {

    private final BackendState s;

    VehicleRoutes(BackendState s) {
        this.s = s;
    }

    void register(BackendServer server) {
        server.route("GET", "api/v1/vehicles/makes", false, r -> ok(arr(s.seed, "makes").deepCopy()));
        server.route("GET", "api/v1/vehicles/features", false, r -> ok(arr(s.seed, "features").deepCopy()));
        server.route("GET", "api/v1/vehicles/value", false, r -> {
            JsonObject reg = s.registry(r.q("identifier"));
            if (reg == null) throw BackendServer.notFound("A car with that registration");
            return ok(valuation(reg));
        });
        server.route("GET", "api/v1/vehicles/checkOnboard", true, this::eligibility);
        server.route("POST", "api/v1/vehicles", true, this::addVehicle);
        // A guest reads a live car too (the listing of the search's "look around first"): no token, so no user.
        server.route("GET", "api/v1/vehicles/{id}", false, r -> {
            r.user = s.userForAuthorization(r.header("Authorization"));
            JsonObject v = s.vehicle(r.pathLong("id"));
            if (!s.isLive(v) && (r.user == null || lng(v, "owner_id") != r.userId() && !drivesOrDrove(v, r.userId()))) {
                throw BackendServer.notFound("Vehicle");
            }
            JsonObject o = s.vehicleJson(v);
            // Its owner sees where a car with a tracker is; the stand-in's tracker reports it at its parking place.
            JsonObject tracker = obj(v, "tracker");
            JsonObject at = arr(v, "location_ids").size() == 0 ? null : s.locations.get(arr(v, "location_ids").get(0).getAsLong());
            if (r.user != null && lng(v, "owner_id") == r.userId() && tracker != null && bool(tracker, "installed") && at != null && dbl(at, "lat") != null) {
                JsonObject c = new JsonObject();
                c.add("lat", at.get("lat"));
                c.add("lng", at.get("lng"));
                o.add("accurate_location", c);
            }
            return ok(o);
        });
        server.route("PUT", "api/v1/vehicles/{id}", true, this::updateVehicle);
        server.route("DELETE", "api/v1/vehicles/{id}", true, this::deleteVehicle);
        server.route("GET", "api/v1/vehicles/{id}/images", true, r -> ok(s.imagesJson(s.vehicle(r.pathLong("id")))));
        server.route("POST", "api/v1/vehicles/{id}/images", true, r -> {
            JsonObject v = s.ownedVehicle(r.pathLong("id"), r.user);
            JsonArray imgs = arr(r.json(), "images");
            if (imgs.size() == 0) throw invalid("The images field is required.");
            JsonArray kept = arr(v, "images");
            for (JsonElement e : imgs) {
                JsonObject i = new JsonObject();
                i.addProperty("id", s.storeImage(e.getAsString()));
                // The first image of a car is its primary one.
                i.addProperty("primary", kept.size() == 0);
                kept.add(i);
            }
            v.add("images", kept);
            return ok(s.imagesJson(v));
        });
        server.route("POST", "api/v1/vehicles/{id}/images/{imageId}/primary", true, r -> {
            JsonObject v = s.ownedVehicle(r.pathLong("id"), r.user);
            long imageId = r.pathLong("imageId");
            boolean found = false;
            for (JsonElement e : arr(v, "images")) {
                boolean it = lng(e.getAsJsonObject(), "id") == imageId;
                found |= it;
                e.getAsJsonObject().addProperty("primary", it);
            }
            if (!found) throw BackendServer.notFound("Image");
            return ok(s.imagesJson(v));
        });
        server.route("DELETE", "api/v1/vehicles/{id}/images", true, r -> {
            JsonObject v = s.ownedVehicle(r.pathLong("id"), r.user);
            v.add("images", new JsonArray());
            return ok(new JsonArray());
        });
        server.route("DELETE", "api/v1/vehicles/{id}/images/{imageId}", true, r -> {
            JsonObject v = s.ownedVehicle(r.pathLong("id"), r.user);
            long imageId = r.pathLong("imageId");
            JsonArray kept = new JsonArray();
            boolean found = false;
            boolean primaryGone = false;
            for (JsonElement e : arr(v, "images")) {
                if (lng(e.getAsJsonObject(), "id") == imageId) {
                    found = true;
                    primaryGone = bool(e.getAsJsonObject(), "primary");
                } else {
                    kept.add(e);
                }
            }
            if (!found) throw BackendServer.notFound("Image");
            if (primaryGone && kept.size() > 0) kept.get(0).getAsJsonObject().addProperty("primary", true);
            v.add("images", kept);
            return ok(s.imagesJson(v));
        });
        server.route("POST", "api/v1/vehicles/{id}/images/{imageId}/primary", true, r -> {
            JsonObject v = s.ownedVehicle(r.pathLong("id"), r.user);
            long imageId = r.pathLong("imageId");
            boolean found = false;
            for (JsonElement e : arr(v, "images")) found |= lng(e.getAsJsonObject(), "id") == imageId;
            if (!found) throw BackendServer.notFound("Image");
            for (JsonElement e : arr(v, "images")) {
                e.getAsJsonObject().addProperty("primary", lng(e.getAsJsonObject(), "id") == imageId);
            }
            return ok(s.imagesJson(v));
        });
        server.route("POST", "api/v1/vehicles/{id}/publish", true, r -> {
            JsonObject v = s.ownedVehicle(r.pathLong("id"), r.user);
            String missing = missingForListing(v);
            if (missing != null) throw invalid("The listing can't be published yet: " + missing);
            v.addProperty("published", true);
            if (bool(v, "onboarded")) v.addProperty("state", V_LISTED);
            else v.addProperty("state", V_HIDDEN);
            return done();
        });
        server.route("DELETE", "api/v1/vehicles/{id}/publish", true, r -> {
            JsonObject v = s.ownedVehicle(r.pathLong("id"), r.user);
            v.addProperty("published", false);
            v.addProperty("state", V_HIDDEN);
            return done();
        });
        server.route("POST", "api/v1/vehicles/{id}/change_location", true, r -> {
            JsonObject v = s.ownedVehicle(r.pathLong("id"), r.user);
            JsonObject b = r.json();
            Long newId = lng(b, "new_location_id");
            if (newId == null) throw invalid("The new_location_id field is required.");
            JsonObject loc = s.location(newId);
            if (lng(loc, "user_id") != r.userId()) throw BackendServer.forbidden("That address belongs to another member.");
            Long oldId = lng(b, "location_id");
            JsonArray ids = new JsonArray();
            for (JsonElement e : arr(v, "location_ids")) if (oldId == null || e.getAsLong() != oldId) ids.add(e);
            boolean present = false;
            for (JsonElement e : ids) present |= e.getAsLong() == newId;
            if (!present) ids.add(newId);
            v.add("location_ids", ids);
            return ok(s.vehicleJson(v));
        });
        server.route("GET", "api/v1/vehicles/{id}/calendar", true, r -> ok(calendar(s.vehicle(r.pathLong("id")), r.userId())));
        server.route("POST", "api/v1/vehicles/{id}/calendar", true, this::updateCalendar);
        server.route("GET", "api/v1/vehicles/{id}/reviews", true, r -> {
            long vid = lng(s.vehicle(r.pathLong("id")), "id");
            JsonArray out = new JsonArray();
            UserRoutes users = new UserRoutes(s);
            for (JsonObject rev : s.reviews) {
                if (lng(rev, "vehicle_id") != null && lng(rev, "vehicle_id") == vid && "driver".equals(str(rev, "as"))) {
                    out.add(users.reviewJson(rev));
                }
            }
            return ok(out);
        });
        server.route("POST", "api/v1/vehicles/{id}/quickstartAction", true, this::quickstartAction);

        // The platform's own approval of a new listing (staff work, not the app's): for tests and
        // local runs, not part of the app's API.
        server.route("POST", "stand-in/vehicles/{id}/approve", false, r -> {
            approve(s.vehicle(r.pathLong("id")));
            return done();
        });

        // A guest searches too (the landing's "look around first"): no token, so no user.
        server.route("GET", "api/v1/search", false, this::search);

        server.route("GET", "api/v1/locations", true, r -> {
            JsonArray data = new JsonArray();
            for (JsonObject l : s.locations.values()) {
                if (lng(l, "user_id") == r.userId()) data.add(s.locationJson(l));
            }
            JsonObject o = new JsonObject();
            o.add("data", data);
            return ok(o);
        });
        // A guest reads where a live car is parked, as its search result gives it.
        server.route("GET", "api/v1/locations/{id}", false, r -> {
            JsonObject l = s.location(r.pathLong("id"));
            boolean parksLiveCar = false;
            for (JsonObject v : s.vehicles.values()) parksLiveCar |= s.isLive(v) && arr(v, "location_ids").contains(l.get("id"));
            if (s.userForAuthorization(r.header("Authorization")) == null && !parksLiveCar) throw BackendServer.notFound("Location");
            return ok(s.locationJson(l));
        });
        server.route("POST", "api/v1/locations", true, r -> {
            JsonObject b = r.json();
            String postcode = required(b, "postcode").toUpperCase(Locale.UK);
            if (!postcode.matches("^[A-Z]{1,2}[0-9][A-Z0-9]? ?[0-9][A-Z]{2}$")) throw invalid("The postcode is not a valid UK postcode.");
            JsonObject l = new JsonObject();
            l.addProperty("id", s.newId());
            l.addProperty("user_id", r.userId());
            l.addProperty("line1", required(b, "line1"));
            l.add("line2", b.has("line2") ? b.get("line2") : JsonNull.INSTANCE);
            l.addProperty("city", required(b, "city"));
            l.add("county", b.has("county") ? b.get("county") : JsonNull.INSTANCE);
            l.addProperty("postcode", postcode);
            double[] ll = s.geocode(postcode);
            if (ll != null) {
                l.addProperty("lat", ll[0]);
                l.addProperty("lng", ll[1]);
            }
            s.locations.put(lng(l, "id"), l);
            return ok(s.locationJson(l));
        });
    }

    private boolean drivesOrDrove(JsonObject v, long userId) {
        for (JsonObject b : s.bookings.values()) {
            if (lng(b, "vehicle_id").equals(lng(v, "id")) && lng(b, "driver_id") == userId) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------------------------------
    // Listing

    private JsonObject valuation(JsonObject reg) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"make", "model", "type", "engine_cc", "transmission", "fuel", "colour", "body_type", "year", "seats"}) {
            o.add(k, reg.has(k) ? reg.get(k) : JsonNull.INSTANCE);
        }
        o.add("suggested_prices", s.suggestedPrices(reg));
        return o;
    }

    /** Whether a car can join: known, under 15 years old, not already listed by someone. */
    private Object eligibility(BackendServer.Req r) {
        String identifier = r.q("identifier");
        if (identifier == null) throw invalid("The identifier field is required.");
        JsonObject reg = s.registry(identifier);
        if (reg == null) {
            // 406: the app's "can't find that car" case.
            throw new BackendServer.ApiError(406, "We couldn't find a car with that registration.");
        }
        JsonObject o = valuation(reg);
        JsonObject user = r.user;
        JsonObject loc = obj(user, "primary_location");
        o.add("postcode", loc == null ? JsonNull.INSTANCE : loc.get("postcode"));
        String title;
        String subtitle;
        boolean eligible;
        int age = LocalDate.now(UK).getYear() - intOf(reg, "year", 0);
        if (listedBySomeone(identifier)) {
            eligible = false;
            title = "This car is already listed";
            subtitle = "A car with this registration is already on the platform.";
        } else if (age > 15) {
            eligible = false;
            title = "This car is too old";
            subtitle = "Cars must be 15 years old or newer to be listed.";
        } else if (intOf(reg, "insurance_group", 0) > 40) {
            eligible = false;
            title = "We can't insure this car";
            subtitle = "Cars above insurance group 40 can't be listed.";
        } else {
            eligible = true;
            title = "Great news!";
            subtitle = "Your " + str(reg, "make") + " " + str(reg, "model") + " can be listed.";
        }
        o.addProperty("eligibility", eligible ? "ELIGIBLE" : "NOT_ELIGIBLE");
        JsonObject msg = new JsonObject();
        msg.addProperty("title", title);
        msg.addProperty("subtitle", subtitle);
        o.add("eligibility_message", msg);
        return ok(o);
    }

    private boolean listedBySomeone(String identifier) {
        String key = identifier.replaceAll("\\s+", "").toUpperCase(Locale.UK);
        for (JsonObject v : s.vehicles.values()) {
            String vrm = str(v, "vrm");
            if (vrm != null && key.equals(vrm.replaceAll("\\s+", "").toUpperCase(Locale.UK))
                    && intOf(v, "state", V_HIDDEN) != V_DELETED) return true;
        }
        return false;
    }

    private Object addVehicle(BackendServer.Req r) {
        JsonObject b = r.json();
        String identifier = required(b, "identifier");
        JsonObject reg = s.registry(identifier);
        if (reg == null) throw invalid("We couldn't find a car with that registration.");
        if (listedBySomeone(identifier)) throw invalid("A car with this registration is already listed.");
        JsonObject v = new JsonObject();
        long id = s.newId();
        v.addProperty("id", id);
        v.addProperty("owner_id", r.userId());
        v.addProperty("vrm", identifier.replaceAll("\\s+", "").toUpperCase(Locale.UK));
        for (String k : new String[]{"make", "model", "type", "engine_cc", "transmission", "fuel", "colour", "body_type", "year", "seats", "insurance_group"}) {
            if (reg.has(k)) v.add(k, reg.get(k));
        }
        v.addProperty("state", V_HIDDEN);
        v.addProperty("onboarded", false);
        v.addProperty("published", false);
        v.add("images", new JsonArray());
        v.add("blocks", new JsonArray());
        v.add("features", new JsonArray());
        v.add("location_ids", new JsonArray());
        v.addProperty("engagement", str(b, "engagement"));
        s.vehicles.put(id, v);
        applyUpdate(v, b, r.userId());
        return ok(s.vehicleJson(v));
    }

    private Object updateVehicle(BackendServer.Req r) {
        JsonObject v = s.ownedVehicle(r.pathLong("id"), r.user);
        JsonObject b = r.json();
        if (b.has("identifier") && !b.get("identifier").isJsonNull()) {
            String id = b.get("identifier").getAsString().replaceAll("\\s+", "").toUpperCase(Locale.UK);
            if (!id.equals(str(v, "vrm"))) throw invalid("The registration of a listed car can't be changed.");
        }
        applyUpdate(v, b, r.userId());
        return ok(s.vehicleJson(v));
    }

    /** Works on a copy of the car and keeps it only once every value has passed its check. */
    private void applyUpdate(JsonObject live, JsonObject b, long ownerId) {
        JsonObject v = live.deepCopy();
        if (b.has("description") && !b.get("description").isJsonNull()) {
            String d = b.get("description").getAsString().trim();
            if (d.length() > 2000) throw invalid("The description may not be longer than 2000 characters.");
            v.addProperty("description", d);
        }
        if (b.has("miles_per_day") && !b.get("miles_per_day").isJsonNull()) {
            long m = b.get("miles_per_day").getAsLong();
            if (m < 0) throw invalid("The miles per day can't be negative.");
            v.addProperty("miles_per_day", m);
        }
        JsonObject prices = obj(v, "prices");
        if (prices == null) prices = new JsonObject();
        for (String k : new String[]{"hourly", "daily", "weekly"}) {
            Double p = dbl(b, "price_" + k);
            if (p == null) continue;
            if (p <= 0) throw invalid("The " + k + " price must be more than zero.");
            if (k.equals("daily")) {
                JsonObject market = obj(s.suggestedPrices(v), "market");
                if (p < dbl(market, "limit_lower") || p > dbl(market, "limit_upper")) {
                    throw invalid("The daily price must be between £" + market.get("limit_lower").getAsLong()
                            + " and £" + market.get("limit_upper").getAsLong() + ".");
                }
            }
            prices.addProperty(k, p);
        }
        v.add("prices", prices);
        if (b.has("features") && b.get("features").isJsonArray()) {
            Set<Long> known = new HashSet<>();
            for (JsonElement f : arr(s.seed, "features")) known.add(f.getAsJsonObject().get("id").getAsLong());
            JsonArray ids = new JsonArray();
            for (JsonElement f : b.getAsJsonArray("features")) {
                if (!known.contains(f.getAsLong())) throw invalid("The feature " + f + " is not known.");
                ids.add(f.getAsLong());
            }
            v.add("features", ids);
        }
        if (b.has("location_id") && !b.get("location_id").isJsonNull()) {
            JsonObject loc = s.location(b.get("location_id").getAsLong());
            if (lng(loc, "user_id") != ownerId) throw BackendServer.forbidden("That address belongs to another member.");
            JsonArray ids = new JsonArray();
            ids.add(lng(loc, "id"));
            v.add("location_ids", ids);
        }
        if (b.has("instant_book") && !b.get("instant_book").isJsonNull()) {
            boolean ib = bool(b, "instant_book");
            if (ib && !"confirmed".equals(str(v, "instant_book_permission"))) {
                throw invalid("Instant book needs to be approved for this car first.");
            }
            v.addProperty("instant_book", ib);
        }
        if (bool(b, "ib_requested") && !"confirmed".equals(str(v, "instant_book_permission"))) {
            v.addProperty("instant_book_permission", "requested");
        }
        if (bool(b, "qs_requested")) v.addProperty("qs_requested", true);
        for (String k : new String[]{"notice_period", "min_duration", "max_duration"}) {
            Long secs = lng(b, k);
            if (secs == null) continue;
            if (secs < 0) throw invalid("The " + k.replace('_', ' ') + " can't be negative.");
            v.addProperty(k, secs);
        }
        Long min = lng(v, "min_duration");
        Long max = lng(v, "max_duration");
        if (min != null && max != null && max > 0 && min > max) throw invalid("The minimum trip length is longer than the maximum.");
        for (String k : new String[]{"start_instructions", "keys_instructions", "parking_instructions", "other_quirks", "refuelling_instructions", "sticker"}) {
            if (b.has(k) && !b.get(k).isJsonNull()) v.add(k, b.get(k));
        }
        for (java.util.Map.Entry<String, JsonElement> e : v.entrySet()) live.add(e.getKey(), e.getValue());
    }

    /** Onboards the car (live once published) and grants instant book if the owner asked for it. */
    static void approve(JsonObject v) {
        v.addProperty("onboarded", true);
        if (bool(v, "published")) v.addProperty("state", V_LISTED);
        if ("requested".equals(str(v, "instant_book_permission"))) v.addProperty("instant_book_permission", "confirmed");
    }

    /** What a listing lacks before it can go live (the six steps the app counts), or null. */
    private String missingForListing(JsonObject v) {
        List<String> missing = new ArrayList<>();
        JsonObject prices = obj(v, "prices");
        if (prices == null || dbl(prices, "daily") == null) missing.add("a daily price");
        if (lng(v, "miles_per_day") == null) missing.add("a mileage allowance");
        if (!notBlank(v, "description")) missing.add("a description");
        if (arr(v, "images").size() == 0) missing.add("photos");
        if (arr(v, "features").size() == 0) missing.add("features");
        if (arr(v, "location_ids").size() == 0) missing.add("a location");
        return missing.isEmpty() ? null : String.join(", ", missing) + ".";
    }

    private Object deleteVehicle(BackendServer.Req r) {
        JsonObject v = s.ownedVehicle(r.pathLong("id"), r.user);
        String reason = required(r.json(), "reason");
        long now = System.currentTimeMillis();
        for (JsonObject b : s.bookings.values()) {
            s.refreshState(b);
            if (lng(b, "vehicle_id").equals(lng(v, "id")) && intOf(b, "state", 0) == CONFIRMED && lng(b, "end_ms") > now) {
                throw invalid("This car has upcoming bookings. Please cancel them before deleting the car.");
            }
        }
        for (JsonObject b : s.bookings.values()) {
            if (lng(b, "vehicle_id").equals(lng(v, "id")) && intOf(b, "state", 0) == AWAITING_OWNER_RESPONSE) {
                b.addProperty("state", DECLINED_BY_SYSTEM);
            }
        }
        v.addProperty("state", V_DELETED);
        v.addProperty("published", false);
        v.addProperty("deleted_reason", reason);
        return done();
    }

    // ---------------------------------------------------------------------------------------
    // Calendar

    /** CalendarModel list: owner blocks and held bookings from now on. */
    private JsonArray calendar(JsonObject v, long userId) {
        List<JsonObject> items = new ArrayList<>();
        long now = System.currentTimeMillis();
        boolean owner = lng(v, "owner_id") == userId;
        for (JsonElement e : arr(v, "blocks")) {
            JsonObject blk = e.getAsJsonObject();
            if (lng(blk, "end_ms") < now) continue;
            items.add(calendarItem(lng(blk, "start_ms"), lng(blk, "end_ms"), "block", owner));
        }
        for (JsonObject b : s.bookings.values()) {
            s.refreshState(b);
            if (!lng(b, "vehicle_id").equals(lng(v, "id")) || !holdsCar(intOf(b, "state", 0)) || lng(b, "end_ms") < now) continue;
            items.add(calendarItem(lng(b, "start_ms"), lng(b, "end_ms"), "booking", false));
        }
        items.sort(Comparator.comparing(o -> str(o, "starts_at")));
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    /** CalendarModel; its times are ISO offset date-times, which the calendar screens parse. */
    private static JsonObject calendarItem(long start, long end, String type, boolean selectable) {
        JsonObject o = new JsonObject();
        o.addProperty("starts_at", DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(Instant.ofEpochMilli(start).atOffset(ZoneOffset.UTC)));
        o.addProperty("ends_at", DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(Instant.ofEpochMilli(end).atOffset(ZoneOffset.UTC)));
        o.addProperty("type", type);
        o.addProperty("isSelectable", selectable);
        return o;
    }

    /** Adds the "block" periods and removes blocks overlapping the "clear" periods. */
    private Object updateCalendar(BackendServer.Req r) {
        JsonObject v = s.ownedVehicle(r.pathLong("id"), r.user);
        JsonObject b = r.json();
        JsonArray blocks = arr(v, "blocks");
        for (JsonElement e : arr(b, "clear")) {
            long[] p = period(e.getAsJsonObject());
            JsonArray kept = new JsonArray();
            for (JsonElement old : blocks) {
                JsonObject blk = old.getAsJsonObject();
                long bs = lng(blk, "start_ms");
                long be = lng(blk, "end_ms");
                if (be <= p[0] || p[1] <= bs) {
                    kept.add(blk);
                    continue;
                }
                // Keep the parts of the block outside the cleared period.
                if (bs < p[0]) kept.add(block(bs, p[0]));
                if (p[1] < be) kept.add(block(p[1], be));
            }
            blocks = kept;
        }
        for (JsonElement e : arr(b, "block")) {
            long[] p = period(e.getAsJsonObject());
            for (JsonObject bk : s.bookings.values()) {
                if (lng(bk, "vehicle_id").equals(lng(v, "id")) && intOf(bk, "state", 0) == CONFIRMED
                        && lng(bk, "start_ms") < p[1] && p[0] < lng(bk, "end_ms")) {
                    throw invalid("The car is booked during " + formatDate(p[0]) + " - " + formatDate(p[1]) + ".");
                }
            }
            blocks.add(block(p[0], p[1]));
        }
        v.add("blocks", blocks);
        return ok(calendar(v, r.userId()));
    }

    private static long[] period(JsonObject o) {
        Long start = parseDate(str(o, "starts_at"));
        Long end = parseDate(str(o, "ends_at"));
        if (start == null || end == null) throw invalid("Each period needs starts_at and ends_at.");
        if (end <= start) throw invalid("A period must end after it starts.");
        return new long[]{start, end};
    }

    private static JsonObject block(long start, long end) {
        JsonObject o = new JsonObject();
        o.addProperty("start_ms", start);
        o.addProperty("end_ms", end);
        return o;
    }

    // ---------------------------------------------------------------------------------------
    // Quickstart (the owner's remote lock/unlock/start of a car with a tracker)

    private Object quickstartAction(BackendServer.Req r) {
        String action = required(r.json(), "action");
        // A driver who has picked the car up may have it locked by SMS (the app's fallback when
        // the Bluetooth lock fails at drop-off); every other use is the owner's.
        boolean driversLock = false;
        for (JsonObject b : s.bookings.values()) {
            driversLock |= "lock".equals(action) && lng(b, "vehicle_id").equals(r.pathLong("id"))
                    && lng(b, "driver_id") == r.userId() && intOf(b, "state", 0) == CONFIRMED && bool(b, "picked_up");
        }
        JsonObject v = driversLock ? s.vehicle(r.pathLong("id")) : s.ownedVehicle(r.pathLong("id"), r.user);
        JsonObject tracker = obj(v, "tracker");
        if (tracker == null || !bool(tracker, "installed")) throw invalid("This car has no Quickstart device.");
        // The owner's remote key is refused while a driver has the car out on a booking: picked up,
        // not yet returned, before its end (the rule the owner's key screen shows).
        long now = System.currentTimeMillis();
        for (JsonObject b : s.bookings.values()) {
            if (driversLock) break;
            s.refreshState(b);
            if (lng(b, "vehicle_id").equals(lng(v, "id")) && intOf(b, "state", 0) == CONFIRMED
                    && bool(b, "picked_up") && !bool(b, "returned") && now < lng(b, "end_ms")) {
                throw invalid("The car is out on a booking, so the owner's key is off until it ends.");
            }
        }
        switch (action) {
            case "lock":
                v.addProperty("lock_state", "locked");
                break;
            case "unlock":
                v.addProperty("lock_state", "unlocked");
                break;
            case "allow_start":
                v.addProperty("lock_state", "unlocked");
                v.addProperty("immobiliser", "off");
                break;
            default:
                throw invalid("The action must be lock, unlock or allow_start.");
        }
        JsonArray log = arr(v, "quickstart_log");
        v.add("quickstart_log", log);
        log.add(action);
        return new BackendServer.Raw(204, "application/json", new byte[0]);
    }

    // ---------------------------------------------------------------------------------------
    // Search

    private Object search(BackendServer.Req r) {
        JsonObject user = r.user = s.userForAuthorization(r.header("Authorization"));
        JsonObject errors = new JsonObject();
        Long start = parseDate(r.q("start_at"));
        Long end = parseDate(r.q("end_at"));
        if (start == null || end == null) {
            if (start != null || end != null) {
                errors.addProperty("dates", "Please choose both a start and an end time.");
            }
            // No dates: the default search, a day from the next full hour tomorrow.
            LocalDateTime from = LocalDateTime.of(LocalDate.now(UK).plusDays(1), LocalTime.of(10, 0));
            start = from.atZone(UK).toInstant().toEpochMilli();
            end = start + DAY;
        } else if (end <= start) {
            errors.addProperty("dates", "The end time must be after the start time.");
        } else if (start < System.currentTimeMillis() - 5 * 60_000L) {
            errors.addProperty("dates", "The start time is in the past.");
        }

        double[] centre = null;
        String location = r.q("location");
        if (location != null) {
            // The app sends "(lat, lng)" (MyFunctions.getLocationAsString).
            String[] ll = location.replace("(", "").replace(")", "").split(",");
            try {
                centre = new double[]{Double.parseDouble(ll[0].trim()), Double.parseDouble(ll[1].trim())};
            } catch (RuntimeException e) {
                errors.addProperty("location", "The location must be 'latitude,longitude'.");
            }
        }
        String text = r.q("q");
        if (centre == null && text != null) {
            if (text.matches("^[0-9]+$")) {
                // A saved location's id.
                JsonObject l = s.location(Long.parseLong(text));
                if (dbl(l, "lat") != null) centre = new double[]{dbl(l, "lat"), dbl(l, "lng")};
            } else {
                centre = s.geocode(text);
                if (centre == null) errors.addProperty("q", "We couldn't find '" + text + "'.");
            }
        }
        if (centre == null) {
            JsonObject home = obj(user, "primary_location");
            if (home != null && dbl(home, "lat") != null) centre = new double[]{dbl(home, "lat"), dbl(home, "lng")};
        }
        double radius = s.seed.has("search_radius_miles") ? s.seed.get("search_radius_miles").getAsDouble() : 25;

        Set<Long> wantFeatures = new HashSet<>();
        if (r.q("features") != null) {
            for (String f : r.q("features").split(",")) {
                try {
                    wantFeatures.add(Long.parseLong(f.trim()));
                } catch (NumberFormatException e) {
                    errors.addProperty("features", "Features must be given by id.");
                }
            }
        }
        Set<String> makes = new HashSet<>();
        if (r.q("make") != null) for (String m : r.q("make").split(",")) makes.add(m.trim().toLowerCase(Locale.UK));

        List<JsonObject> results = new ArrayList<>();
        if (errors.size() == 0) {
            for (JsonObject v : s.vehicles.values()) {
                if (!s.isLive(v)) continue;
                if (user != null && lng(v, "owner_id") == r.userId() && r.q("owner_id") == null) continue;
                if (!matches(r, v, wantFeatures, makes)) continue;
                if (s.tripRuleViolation(v, start, end) != null) continue;
                if (s.unavailableReason(v, start, end, null) != null) continue;
                double price = rental(v, start, end);
                if (r.q("max_price") != null && price / tripDays(start, end) > Double.parseDouble(r.q("max_price"))) continue;
                JsonObject best = null;
                double bestMiles = Double.MAX_VALUE;
                for (JsonElement id : arr(v, "location_ids")) {
                    JsonObject l = s.locations.get(id.getAsLong());
                    if (l == null) continue;
                    double d = centre == null || dbl(l, "lat") == null ? 0 : miles(centre[0], centre[1], dbl(l, "lat"), dbl(l, "lng"));
                    if (d < bestMiles) {
                        bestMiles = d;
                        best = l;
                    }
                }
                if (best == null) continue;
                if (centre != null && r.q("owner_id") == null && bestMiles > radius) continue;
                JsonObject item = new JsonObject();
                JsonObject distance = new JsonObject();
                distance.addProperty("miles", round2(centre == null ? 0 : bestMiles));
                item.add("distance", distance);
                item.add("location", s.locationJson(best));
                item.add("vehicle", s.vehicleJson(v));
                JsonObject p = new JsonObject();
                p.addProperty("type", "total");
                p.addProperty("price", price);
                item.add("price", p);
                results.add(item);
            }
            if ("price".equals(r.q("sort"))) {
                results.sort(Comparator.comparingDouble(o -> o.getAsJsonObject("price").get("price").getAsDouble()));
            } else {
                results.sort(Comparator.comparingDouble(o -> o.getAsJsonObject("distance").get("miles").getAsDouble()));
            }
            if (results.isEmpty()) errors.addProperty("results", "No cars are free at that time near there. Try other dates or a wider area.");
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        JsonArray list = new JsonArray();
        results.forEach(list::add);
        o.add("result", list);
        JsonObject query = new JsonObject();
        query.addProperty("start_at", formatDate(start));
        query.addProperty("end_at", formatDate(end));
        if (centre != null) {
            query.addProperty("lat", centre[0]);
            query.addProperty("lng", centre[1]);
        }
        o.add("query", query);
        o.add("error", JsonNull.INSTANCE);
        JsonObject messages = new JsonObject();
        messages.add("errors", errors);
        o.add("messages", messages);
        return o;
    }

    private boolean matches(BackendServer.Req r, JsonObject v, Set<Long> wantFeatures, Set<String> makes) {
        if (r.q("transmission") != null && !r.q("transmission").equalsIgnoreCase(str(v, "transmission"))) return false;
        if (r.q("fuel") != null && !r.q("fuel").equalsIgnoreCase(str(v, "fuel"))) return false;
        if (r.q("type") != null && !r.q("type").equals(str(v, "segment"))) return false;
        int seats = intOf(v, "seats", 0);
        if (r.q("min_seats") != null && seats < Integer.parseInt(r.q("min_seats"))) return false;
        if (r.q("max_seats") != null && seats > Integer.parseInt(r.q("max_seats"))) return false;
        if (!makes.isEmpty() && !makes.contains(String.valueOf(str(v, "make")).toLowerCase(Locale.UK))) return false;
        if (!wantFeatures.isEmpty()) {
            Set<Long> has = new HashSet<>();
            for (JsonElement f : arr(v, "features")) has.add(f.getAsLong());
            if (!has.containsAll(wantFeatures)) return false;
        }
        if ("Y".equals(r.q("qs"))) {
            JsonObject t = obj(v, "tracker");
            if (t == null || !bool(t, "installed")) return false;
        }
        if (r.q("owner_id") != null && !r.q("owner_id").equals(str(v, "owner_id"))) return false;
        if ("Y".equals(r.q("ib")) && !bool(v, "instant_book")) return false;
        if (r.q("miles_per_day") != null) {
            Long mpd = lng(v, "miles_per_day");
            // 0 or none means unlimited miles.
            if (mpd != null && mpd > 0 && mpd < Long.parseLong(r.q("miles_per_day"))) return false;
        }
        if ("Y".equals(r.q("car_club")) && !bool(v, "car_club")) return false;
        if ("Y".equals(r.q("nhs_offer")) && !bool(v, "nhs_offer")) return false;
        String filter = r.q("filter");
        if (filter != null) {
            switch (filter) {
                case "new":
                    if (s.vehicleJson(v).get("rating_count").getAsInt() > 0) return false;
                    break;
                case "popular":
                    if (s.vehicleJson(v).get("rating_count").getAsInt() < 1) return false;
                    break;
                case "hire-again":
                    if (r.user == null || !drivesOrDrove(v, r.userId())) return false;
                    break;
                case "fast-responders":
                    Long secs = lng(s.users.get(lng(v, "owner_id")), "owner_response_time");
                    if (secs == null || secs > 3600) return false;
                    break;
                default:
                    break;
            }
        }
        return true;
    }
}
