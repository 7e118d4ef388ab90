/*
 * STAND-IN (part of the backend stand-in, see BackendServer): the booking endpoints of the app's
 * backend: api/v1/bookings/..., api/v1/quickstart/session and api/v1/faces/recognition.
 */
package uk.co.obrinor.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;


import static uk.co.obrinor.stubs.backend.BackendServer.ApiError;
import static uk.co.obrinor.stubs.backend.BackendServer.Raw;
import static uk.co.obrinor.stubs.backend.BackendServer.done;
import static uk.co.obrinor.stubs.backend.BackendServer.forbidden;
import static uk.co.obrinor.stubs.backend.BackendServer.invalid;
import static uk.co.obrinor.stubs.backend.BackendServer.ok;
import static uk.co.obrinor.stubs.backend.BackendState.*;

final class BookingRoutes {

    private static final Set<String> IMAGE_TYPES = Set.of("front", "rear", "left", "right", "interior", "fuel", "detail");
    private static final String REF_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final BackendState s;

    BookingRoutes(BackendState s) {
        this.s = s;
    }

    void register(BackendServer server) {
        // A guest's listing is quoted too (the search's "look around first"): no token, so no user.
        server.route("POST", "api/v1/bookings/quote", false, this::quote);
        server.route("POST", "api/v1/bookings", true, this::create);
        server.route("GET", "api/v1/bookings", true, this::list);
        server.route("GET", "api/v1/bookings/{ref}", true, r -> ok(bookingJson(visible(r), r.userId())));
        server.route("POST", "api/v1/bookings/{ref}/accept", true, this::accept);
        server.route("POST", "api/v1/bookings/{ref}/decline", true, this::decline);
        server.route("POST", "api/v1/bookings/{ref}/cancel", true, this::cancel);
        server.route("GET", "api/v1/bookings/{ref}/amend", true, r -> ok(changeQuote(r, false)));
        server.route("POST", "api/v1/bookings/{ref}/amend", true, r -> ok(change(r, false)));
        server.route("GET", "api/v1/bookings/{ref}/extend", true, r -> ok(changeQuote(r, true)));
        server.route("POST", "api/v1/bookings/{ref}/extend", true, r -> ok(change(r, true)));
        server.route("POST", "api/v1/bookings/{ref}/review", true, this::review);
        server.route("POST", "api/v1/bookings/{ref}/agreement/pickup", true, r -> handover(r, true));
        server.route("POST", "api/v1/bookings/{ref}/agreement/dropoff", true, r -> handover(r, false));
        server.route("GET", "api/v1/bookings/{ref}/agreement/pdf", true, this::agreementPdf);
        server.route("GET", "api/v1/bookings/{ref}/agreement/images", true, this::conditionImages);
        server.route("POST", "api/v1/bookings/{ref}/agreement/images", true, this::addConditionImage);
        server.route("POST", "api/v1/bookings/{ref}/virtualKey", true, this::virtualKey);
        server.route("POST", "api/v1/quickstart/session", true, this::quickstartSession);
        server.route("POST", "api/v1/faces/recognition", true, this::faceRecognition);
        // Not part of the app's API: the platform's find-me-a-car opportunities.
        server.route("POST", "stand-in/opportunities", false, r -> {
            JsonObject body = r.json();
            Long vid = lng(body, "vehicle_id");
            Long did = lng(body, "driver_id");
            if (vid == null || did == null) throw invalid("vehicle_id and driver_id are required.");
            long[] p = period(body, "start_at", "end_at");
            return ok(bookingJson(createOpportunity(vid, did, p[0], p[1]), lng(s.vehicle(vid), "owner_id")));
        });
    }

    // ---------------------------------------------------------------------------------------

    private JsonObject booking(String ref) {
        JsonObject b = s.bookings.get(ref);
        if (b == null) throw BackendServer.notFound("Booking");
        s.refreshState(b);
        return b;
    }

    /** The booking, if the caller is its driver or owner. */
    private JsonObject visible(BackendServer.Req r) {
        JsonObject b = booking(r.path("ref"));
        if (lng(b, "driver_id") != r.userId() && lng(b, "owner_id") != r.userId()) throw BackendServer.notFound("Booking");
        return b;
    }

    private String newRef() {
        StringBuilder sb;
        do {
            sb = new StringBuilder("OB");
            for (int i = 0; i < 6; i++) sb.append(REF_CHARS.charAt((int) (Math.random() * REF_CHARS.length())));
        } while (s.bookings.containsKey(sb.toString()));
        return sb.toString();
    }

    static String stateString(int state) {
        switch (state) {
            case OPPORTUNITY_FOR_OWNER: return "Opportunity";
            case OFFER_FOR_DRIVER: return "Offer";
            case AWAITING_OWNER_RESPONSE: return "Awaiting owner response";
            case DECLINED_BY_OWNER: return "Declined by owner";
            case DECLINED_BY_DRIVER: return "Declined by driver";
            case DECLINED_BY_SYSTEM: return "Declined";
            case DECLINED_OPPORTUNITY: return "Opportunity declined";
            case OPPORTUNITY_EXPIRED: return "Opportunity expired";
            case OFFER_EXPIRED: return "Offer expired";
            case CANCELLED_BY_DRIVER: return "Cancelled by driver";
            case CANCELLED_BY_OWNER: return "Cancelled by owner";
            case CANCELLED_BY_SYSTEM: return "Cancelled";
            case CONFIRMED: return "Confirmed";
            case SUPERSEDED_BY_EXTENSION: return "Changed";
            case REQUEST_EXPIRED: return "Expired";
            default: return "Unknown";
        }
    }

    /** HiyaBookingModel / BookingModel, as the given user may see it. */
    JsonObject bookingJson(JsonObject b, long viewer) {
        s.refreshState(b);
        JsonObject o = new JsonObject();
        int state = intOf(b, "state", 0);
        boolean owner = lng(b, "owner_id") == viewer;
        o.add("ref", b.get("ref"));
        o.addProperty("state", state);
        o.addProperty("state_string", stateString(state));
        o.addProperty("picked_up", bool(b, "picked_up"));
        o.add("picked_up_at", b.has("picked_up_ms") ? new com.google.gson.JsonPrimitive(formatDate(lng(b, "picked_up_ms"))) : JsonNull.INSTANCE);
        o.addProperty("returned", bool(b, "returned"));
        o.add("returned_at", b.has("returned_ms") ? new com.google.gson.JsonPrimitive(formatDate(lng(b, "returned_ms"))) : JsonNull.INSTANCE);
        o.add("superseded_by", b.has("superseded_by") ? b.get("superseded_by") : JsonNull.INSTANCE);
        JsonObject v = s.vehicles.get(lng(b, "vehicle_id"));
        JsonObject vj = s.vehicleJson(v);
        if (state != CONFIRMED && !owner) {
            // Instructions and the exact spot are shared once the booking is confirmed.
            for (String k : new String[]{"parking_instructions", "start_instructions", "keys_instructions", "refuelling_instructions", "other_quirks"}) vj.remove(k);
        }
        o.add("vehicle", vj);
        o.add("driver", s.publicUserJson(s.users.get(lng(b, "driver_id"))));
        JsonObject loc = s.locations.get(lng(b, "location_id"));
        o.add("location", loc == null ? JsonNull.INSTANCE : s.locationJson(loc));
        if (loc != null && state == CONFIRMED && dbl(loc, "lat") != null) {
            JsonObject c = new JsonObject();
            c.add("lat", loc.get("lat"));
            c.add("lng", loc.get("lng"));
            o.add("accurate_location", c);
        }
        o.add("instructions", state == CONFIRMED || owner ? v.get("keys_instructions") : JsonNull.INSTANCE);
        o.add("mileage_allowance", b.get("mileage_allowance"));
        o.add("rental_cost", b.get("rental_cost"));
        o.add("fees", owner ? JsonNull.INSTANCE : b.get("fees"));
        o.add("insurance_cost", owner ? JsonNull.INSTANCE : b.get("insurance_cost"));
        o.add("extras_cost", owner ? JsonNull.INSTANCE : b.get("extras_cost"));
        o.add("extras", owner ? new JsonArray() : b.get("extras"));
        o.add("owner_earnings", owner ? b.get("owner_earnings") : JsonNull.INSTANCE);
        o.addProperty("starts_at", formatDate(lng(b, "start_ms")));
        o.addProperty("ends_at", formatDate(lng(b, "end_ms")));
        o.addProperty("created_at", formatDate(lng(b, "created_ms")));
        o.addProperty("reviewed_by_driver", bool(b, "reviewed_by_driver"));
        o.addProperty("reviewed_by_owner", bool(b, "reviewed_by_owner"));
        o.addProperty("reviewable", reviewable(b) && !bool(b, owner ? "reviewed_by_owner" : "reviewed_by_driver"));
        o.add("message_thread_id", b.get("message_thread_id"));
        JsonObject key = new JsonObject();
        JsonObject tracker = obj(v, "tracker");
        boolean keyed = state == CONFIRMED && tracker != null && bool(tracker, "installed");
        key.addProperty("present", keyed);
        key.add("type", keyed ? tracker.get("type") : JsonNull.INSTANCE);
        key.add("id", keyed && b.has("virtual_key_id") ? b.get("virtual_key_id") : JsonNull.INSTANCE);
        o.add("virtual_key", key);
        o.add("skips", obj(s.seed, "skips") == null ? new JsonObject() : obj(s.seed, "skips"));
        JsonObject payment = new JsonObject();
        JsonObject pi = b.has("payment_intent") ? s.paymentIntents.get(str(b, "payment_intent")) : null;
        boolean pending = pi != null && "requires_action".equals(str(pi, "status"));
        payment.addProperty("pending_auth", pending);
        payment.add("intent", pi == null ? JsonNull.INSTANCE : pi.get("client_secret"));
        o.add("payment", payment);
        return o;
    }

    private static boolean reviewable(JsonObject b) {
        return intOf(b, "state", 0) == CONFIRMED && (bool(b, "returned") || lng(b, "end_ms") < System.currentTimeMillis());
    }

    // ---------------------------------------------------------------------------------------
    // Quote and request

    private long[] period(JsonObject body, String startKey, String endKey) {
        Long start = parseDate(required(body, startKey));
        Long end = parseDate(required(body, endKey));
        return new long[]{start, end};
    }

    private Object quote(BackendServer.Req r) {
        r.user = s.userForAuthorization(r.header("Authorization"));
        JsonObject body = r.json();
        Long vid = lng(body, "vehicle_id");
        if (vid == null) throw invalid("The vehicle_id field is required.");
        JsonObject v = s.vehicle(vid);
        long[] p = period(body, "start_at", "end_at");
        String rule = s.tripRuleViolation(v, p[0], p[1]);
        if (rule != null) throw invalid(rule);
        String busy = s.unavailableReason(v, p[0], p[1], null);
        if (busy != null) throw invalid(busy);
        checkAdditionalDriver(body, r.user == null ? 0 : r.userId());
        return ok(s.quote(v, r.user, p[0], p[1], bool(body, "cdw"), bool(body, "carbon_offset"), str(body, "voucher")));
    }

    private void checkAdditionalDriver(JsonObject body, long driverId) {
        Long extra = lng(body, "additional_driver_id");
        if (extra == null || extra == 0) return;
        if (extra == driverId) throw invalid("You can't add yourself as an additional driver.");
        s.user(extra);
    }

    private Object create(BackendServer.Req r) {
        JsonObject body = r.json();
        Long vid = lng(body, "vehicle_id");
        if (vid == null) throw invalid("The vehicle_id field is required.");
        JsonObject v = s.vehicle(vid);
        if (!s.isLive(v)) throw invalid("This car can't be booked right now.");
        long driver = r.userId();
        if (lng(v, "owner_id") == driver) throw invalid("You can't book your own car.");
        long[] p = period(body, "start_at", "end_at");
        String rule = s.tripRuleViolation(v, p[0], p[1]);
        if (rule != null) throw invalid(rule);
        String busy = s.unavailableReason(v, p[0], p[1], null);
        if (busy != null) throw new ApiError(409, busy);
        String[] issue = s.profileIssue(r.user);
        if (issue != null) throw invalid(issue[1]);
        if (bool(r.user, "is_banned")) throw forbidden("Your account can't make bookings.");
        JsonObject verification = obj(r.user, "verification");
        if (verification != null && "FAIL".equals(str(verification, "licence_check_result"))) {
            throw invalid("Your driving licence didn't pass our checks.");
        }
        checkAdditionalDriver(body, driver);
        Long locationId = lng(body, "location_id");
        if (locationId == null) locationId = arr(v, "location_ids").size() > 0 ? arr(v, "location_ids").get(0).getAsLong() : null;
        boolean ownLocation = false;
        for (JsonElement e : arr(v, "location_ids")) ownLocation |= locationId != null && e.getAsLong() == locationId;
        if (!ownLocation) throw invalid("The car is not kept at that location.");
        // Payment: a new card token, or the card on the profile, unless the member isn't charged.
        JsonObject pay = obj(r.user, "payment_info");
        String source = pay == null ? null : str(pay, "source");
        String stripeToken = str(body, "stripe_token");
        if (stripeToken != null) {
            if (!stripeToken.startsWith("tok_")) throw invalid("The payment token is not valid.");
            if (stripeToken.contains("chargeDeclined")) throw invalid("Your card was declined.");
        } else if (!"card".equals(source) && !"invoice".equals(source) && !"no-charge".equals(source)) {
            throw invalid("Please add a payment card.");
        }

        JsonObject q = s.quote(v, r.user, p[0], p[1], bool(body, "cdw"), bool(body, "carbon_offset"), str(body, "voucher"));
        JsonObject b = new JsonObject();
        String ref = newRef();
        b.addProperty("ref", ref);
        b.addProperty("vehicle_id", vid);
        b.addProperty("owner_id", lng(v, "owner_id"));
        b.addProperty("driver_id", driver);
        b.addProperty("location_id", locationId);
        b.addProperty("start_ms", p[0]);
        b.addProperty("end_ms", p[1]);
        b.addProperty("created_ms", System.currentTimeMillis());
        putCosts(b, q);
        b.add("additional_driver_id", body.get("additional_driver_id"));
        // A card whose issuer asks for authentication leaves the booking waiting for the driver's
        // confirmation of the payment; it goes to the owner once the payment succeeds.
        boolean charged = stripeToken != null || "card".equals(source);
        JsonObject pi = s.paymentIntent(charged && BackendState.requiresAuthentication(stripeToken, pay),
                q.get("total").getAsDouble(), ref);
        b.addProperty("payment_intent", str(pi, "id"));
        b.addProperty("state", "requires_action".equals(str(pi, "status")) ? PAYMENT_PENDING
                : bool(v, "instant_book") ? CONFIRMED : AWAITING_OWNER_RESPONSE);
        s.bookings.put(ref, b);
        MessageRoutes messages = new MessageRoutes(s);
        JsonObject thread = messages.threadFor(driver, lng(v, "owner_id"), ref);
        b.addProperty("message_thread_id", lng(thread, "id"));
        String message = str(body, "message");
        if (message != null && !message.trim().isEmpty()) messages.post(thread, driver, message.trim());
        return ok(bookingJson(b, driver));
    }

    private static void putCosts(JsonObject b, JsonObject q) {
        b.add("rental_cost", q.get("rental"));
        b.add("fees", q.get("fee"));
        b.add("insurance_cost", q.get("insurance"));
        b.add("extras_cost", q.get("extras_cost"));
        b.add("extras", q.get("extras"));
        b.add("mileage_allowance", q.has("mileage_allowance") ? q.get("mileage_allowance") : JsonNull.INSTANCE);
        // The owner earns the rental less a 25% commission.
        b.addProperty("owner_earnings", round2(q.get("rental").getAsDouble() * 0.75));
    }

    /** The caller's bookings as driver or owner, by list (upcoming, history, ...). */
    private Object list(BackendServer.Req r) {
        String as = r.q("filter") != null ? r.q("filter") : r.q("type") != null ? r.q("type") : "driver";
        if (!as.equals("driver") && !as.equals("owner")) throw invalid("The filter must be driver or owner.");
        String list = r.q("state");
        long now = System.currentTimeMillis();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : s.bookings.values()) {
            s.refreshState(b);
            if (lng(b, as + "_id") != r.userId()) continue;
            int st = intOf(b, "state", 0);
            // The owner sees a request once its payment went through.
            if (st == PAYMENT_PENDING && as.equals("owner")) continue;
            boolean over = bool(b, "returned") || lng(b, "end_ms") < now;
            boolean keep;
            if (list == null) keep = true;
            else switch (list) {
                case "upcoming":
                    keep = (st == CONFIRMED && !over) || st == PAYMENT_PENDING || st == AWAITING_OWNER_RESPONSE || st == OFFER_FOR_DRIVER || st == OPPORTUNITY_FOR_OWNER;
                    break;
                case "history":
                    keep = !((st == CONFIRMED && !over) || st == PAYMENT_PENDING || st == AWAITING_OWNER_RESPONSE || st == OFFER_FOR_DRIVER
                            || st == OPPORTUNITY_FOR_OWNER) && st != SUPERSEDED_BY_EXTENSION;
                    break;
                case "completed":
                    keep = st == CONFIRMED && over;
                    break;
                case "cancelled":
                    keep = st == CANCELLED_BY_DRIVER || st == CANCELLED_BY_OWNER || st == CANCELLED_BY_SYSTEM;
                    break;
                case "declined":
                    keep = st == DECLINED_BY_OWNER || st == DECLINED_BY_DRIVER || st == DECLINED_BY_SYSTEM || st == DECLINED_OPPORTUNITY;
                    break;
                case "expired":
                    keep = st == REQUEST_EXPIRED || st == OPPORTUNITY_EXPIRED || st == OFFER_EXPIRED;
                    break;
                default:
                    throw invalid("Unknown booking list '" + list + "'.");
            }
            if (keep) out.add(b);
        }
        boolean past = "history".equals(list) || "completed".equals(list);
        out.sort(Comparator.comparingLong(b -> past ? -lng(b, "start_ms") : lng(b, "start_ms")));
        JsonArray arr = new JsonArray();
        for (JsonObject b : out) arr.add(bookingJson(b, r.userId()));
        return ok(arr);
    }

    // ---------------------------------------------------------------------------------------
    // Owner and driver answers

    /**
     * The owner accepts a request (confirmed) or a find-me-a-car opportunity (it becomes an offer to
     * the driver); the driver accepts an offer (confirmed).
     */
    private Object accept(BackendServer.Req r) {
        JsonObject b = visible(r);
        int st = intOf(b, "state", 0);
        boolean owner = lng(b, "owner_id") == r.userId();
        if (owner && st == OPPORTUNITY_FOR_OWNER) {
            String busy = s.unavailableReason(s.vehicles.get(lng(b, "vehicle_id")), lng(b, "start_ms"), lng(b, "end_ms"), str(b, "ref"));
            if (busy != null) throw new ApiError(409, busy);
            b.addProperty("state", OFFER_FOR_DRIVER);
            return ok(bookingJson(b, r.userId()));
        }
        if (owner ? st != AWAITING_OWNER_RESPONSE : st != OFFER_FOR_DRIVER) {
            if (!owner && st == AWAITING_OWNER_RESPONSE) throw forbidden("Only the car's owner can accept this booking.");
            throw invalid("This booking can't be accepted: it is " + stateString(st).toLowerCase(Locale.UK) + ".");
        }
        JsonObject v = s.vehicles.get(lng(b, "vehicle_id"));
        String original = str(b, "changes");
        for (JsonObject other : s.bookings.values()) {
            if (other == b || !lng(other, "vehicle_id").equals(lng(b, "vehicle_id")) || str(other, "ref").equals(original)) continue;
            if (intOf(other, "state", 0) == CONFIRMED && lng(other, "start_ms") < lng(b, "end_ms") && lng(b, "start_ms") < lng(other, "end_ms")) {
                throw new ApiError(409, "The car is already booked at that time.");
            }
        }
        b.addProperty("state", CONFIRMED);
        if (owner) b.addProperty("answered", true);
        if (original != null) supersede(booking(original), b);
        // Other requests for the same time can no longer be had.
        for (JsonObject other : s.bookings.values()) {
            if (other != b && lng(other, "vehicle_id").equals(lng(v, "id")) && intOf(other, "state", 0) == AWAITING_OWNER_RESPONSE
                    && str(other, "changes") == null
                    && lng(other, "start_ms") < lng(b, "end_ms") && lng(b, "start_ms") < lng(other, "end_ms")) {
                other.addProperty("state", DECLINED_BY_SYSTEM);
            }
        }
        return ok(bookingJson(b, r.userId()));
    }

    /**
     * Find me a car: the platform asks a car's owner whether a driver may have it (an opportunity);
     * made by the platform, not by an app call.
     */
    JsonObject createOpportunity(long vehicleId, long driverId, long start, long end) {
        JsonObject v = s.vehicle(vehicleId);
        if (lng(v, "owner_id") == driverId) throw invalid("A driver can't be offered their own car.");
        s.user(driverId);
        String rule = s.tripRuleViolation(v, start, end);
        if (rule != null) throw invalid(rule);
        String busy = s.unavailableReason(v, start, end, null);
        if (busy != null) throw new ApiError(409, busy);
        JsonObject b = new JsonObject();
        String ref = newRef();
        b.addProperty("ref", ref);
        b.addProperty("vehicle_id", vehicleId);
        b.addProperty("owner_id", lng(v, "owner_id"));
        b.addProperty("driver_id", driverId);
        b.addProperty("location_id", arr(v, "location_ids").size() > 0 ? arr(v, "location_ids").get(0).getAsLong() : null);
        b.addProperty("start_ms", start);
        b.addProperty("end_ms", end);
        b.addProperty("created_ms", System.currentTimeMillis());
        b.addProperty("state", OPPORTUNITY_FOR_OWNER);
        putCosts(b, s.quote(v, s.users.get(driverId), start, end, false, false, null));
        s.bookings.put(ref, b);
        JsonObject thread = new MessageRoutes(s).threadFor(driverId, lng(v, "owner_id"), ref);
        b.addProperty("message_thread_id", lng(thread, "id"));
        return b;
    }

    static void supersede(JsonObject old, JsonObject replacement) {
        old.addProperty("state", SUPERSEDED_BY_EXTENSION);
        old.addProperty("superseded_by", str(replacement, "ref"));
        if (bool(old, "picked_up")) {
            replacement.addProperty("picked_up", true);
            replacement.add("picked_up_ms", old.get("picked_up_ms"));
            replacement.add("pickup", old.get("pickup"));
        }
    }

    private Object decline(BackendServer.Req r) {
        JsonObject b = visible(r);
        int st = intOf(b, "state", 0);
        boolean owner = lng(b, "owner_id") == r.userId();
        if (owner && st == AWAITING_OWNER_RESPONSE) {
            b.addProperty("state", DECLINED_BY_OWNER);
            b.addProperty("answered", false);
        } else if (owner && st == OPPORTUNITY_FOR_OWNER) {
            b.addProperty("state", DECLINED_OPPORTUNITY);
        } else if (!owner && st == OFFER_FOR_DRIVER) {
            b.addProperty("state", DECLINED_BY_DRIVER);
        } else if (!owner && st == AWAITING_OWNER_RESPONSE) {
            throw forbidden("Only the car's owner can decline this request; you can cancel it.");
        } else {
            throw invalid("This booking can't be declined: it is " + stateString(st).toLowerCase(Locale.UK) + ".");
        }
        JsonObject body = r.json();
        if (body.size() > 0) b.add("decline_reason", body);
        return ok(bookingJson(b, r.userId()));
    }

    private Object cancel(BackendServer.Req r) {
        JsonObject b = visible(r);
        int st = intOf(b, "state", 0);
        if (st != AWAITING_OWNER_RESPONSE && st != CONFIRMED) {
            throw invalid("This booking can't be cancelled: it is " + stateString(st).toLowerCase(Locale.UK) + ".");
        }
        if (bool(b, "picked_up")) throw invalid("This booking has started: the car has been picked up.");
        if (lng(b, "end_ms") < System.currentTimeMillis()) throw invalid("This booking has already ended.");
        boolean owner = lng(b, "owner_id") == r.userId();
        b.addProperty("state", owner ? CANCELLED_BY_OWNER : CANCELLED_BY_DRIVER);
        b.addProperty("cancelled_ms", System.currentTimeMillis());
        for (JsonObject change : s.bookings.values()) {
            // A change waiting for the owner goes with the booking it changes.
            if (str(b, "ref").equals(str(change, "changes")) && intOf(change, "state", 0) == AWAITING_OWNER_RESPONSE) {
                change.addProperty("state", DECLINED_BY_SYSTEM);
            }
        }
        return ok(bookingJson(b, r.userId()));
    }

    // ---------------------------------------------------------------------------------------
    // Changes: amend (new start and end) and extend (new end)

    private long[] newPeriod(BackendServer.Req r, JsonObject b, boolean extend) {
        long start = lng(b, "start_ms");
        long end = lng(b, "end_ms");
        if (!extend && r.q("new_start") != null) start = parseDate(r.q("new_start"));
        if (r.q("new_end") != null) end = parseDate(r.q("new_end"));
        else if (extend) throw invalid("The new_end field is required.");
        if (extend && end <= lng(b, "end_ms")) throw invalid("The new end time must be after the booking's current end.");
        if (end <= start) throw invalid("The end time must be after the start time.");
        if (bool(b, "picked_up") && start != lng(b, "start_ms")) throw invalid("The start of a booking that has begun can't be changed.");
        if (!bool(b, "picked_up") && start != lng(b, "start_ms") && start < System.currentTimeMillis()) throw invalid("The start time is in the past.");
        // The car's trip rules, as for a request; notice is wanted only for a start that moves.
        JsonObject v = s.vehicles.get(lng(b, "vehicle_id"));
        String rule = start == lng(b, "start_ms") ? s.durationRuleViolation(v, start, end) : s.tripRuleViolation(v, start, end);
        if (rule != null) throw invalid(rule);
        return new long[]{start, end};
    }

    private JsonObject changeable(BackendServer.Req r) {
        JsonObject b = visible(r);
        if (lng(b, "driver_id") != r.userId()) throw forbidden("Only the driver can change this booking.");
        int st = intOf(b, "state", 0);
        if (st != CONFIRMED && st != AWAITING_OWNER_RESPONSE) {
            throw invalid("This booking can't be changed: it is " + stateString(st).toLowerCase(Locale.UK) + ".");
        }
        if (bool(b, "returned")) throw invalid("This booking has ended.");
        return b;
    }

    private JsonObject changeQuote(BackendServer.Req r, boolean extend) {
        JsonObject b = changeable(r);
        long[] p = newPeriod(r, b, extend);
        JsonObject v = s.vehicles.get(lng(b, "vehicle_id"));
        String busy = s.unavailableReason(v, p[0], p[1], str(b, "ref"));
        if (busy != null) throw invalid(busy);
        boolean cdw = r.q("damage_cover") != null ? Boolean.parseBoolean(r.q("damage_cover")) : cdwOf(b);
        JsonObject full = s.quote(v, r.user, p[0], p[1], cdw, false, null);
        // The quote is what the change costs on top of what was paid.
        JsonObject q = full.deepCopy();
        double rental = round2(full.get("rental").getAsDouble() - dbl(b, "rental_cost"));
        double fee = round2(full.get("fee").getAsDouble() - dbl(b, "fees"));
        double insurance = round2(full.get("insurance").getAsDouble() - dbl(b, "insurance_cost"));
        double extras = round2(full.get("extras_cost").getAsDouble() - dbl(b, "extras_cost"));
        q.addProperty("rental", rental);
        q.addProperty("fee", fee);
        q.addProperty("insurance", insurance);
        q.addProperty("extras_cost", extras);
        q.addProperty("total", round2(rental + fee + insurance + extras));
        return q;
    }

    private static boolean cdwOf(JsonObject b) {
        for (JsonElement e : arr(b, "extras")) {
            if (String.valueOf(str(e.getAsJsonObject(), "description")).startsWith("Collision")) return true;
        }
        return false;
    }

    /**
     * A pending request is changed in place. A confirmed booking gets a new request that replaces
     * it once the owner accepts (at once for instant-book cars).
     */
    private JsonObject change(BackendServer.Req r, boolean extend) {
        JsonObject b = changeable(r);
        for (JsonObject other : s.bookings.values()) {
            if (str(b, "ref").equals(str(other, "changes")) && intOf(other, "state", 0) == AWAITING_OWNER_RESPONSE) {
                throw invalid("A change to this booking is already waiting for the owner.");
            }
        }
        long[] p = newPeriod(r, b, extend);
        JsonObject v = s.vehicles.get(lng(b, "vehicle_id"));
        String busy = s.unavailableReason(v, p[0], p[1], str(b, "ref"));
        if (busy != null) throw new ApiError(409, busy);
        boolean cdw = r.q("damage_cover") != null ? Boolean.parseBoolean(r.q("damage_cover")) : cdwOf(b);
        JsonObject q = s.quote(v, r.user, p[0], p[1], cdw, false, null);
        if (intOf(b, "state", 0) == AWAITING_OWNER_RESPONSE) {
            b.addProperty("start_ms", p[0]);
            b.addProperty("end_ms", p[1]);
            putCosts(b, q);
            return bookingJson(b, r.userId());
        }
        JsonObject n = b.deepCopy();
        String ref = newRef();
        n.addProperty("ref", ref);
        n.addProperty("changes", str(b, "ref"));
        n.addProperty("start_ms", p[0]);
        n.addProperty("end_ms", p[1]);
        n.addProperty("created_ms", System.currentTimeMillis());
        n.remove("virtual_key_id");
        n.remove("answered");
        Long extra = r.q("additional_driver_id") == null ? null : Long.parseLong(r.q("additional_driver_id"));
        if (extra != null) {
            JsonObject body = new JsonObject();
            body.addProperty("additional_driver_id", extra);
            checkAdditionalDriver(body, r.userId());
            n.addProperty("additional_driver_id", extra);
        }
        // The change is charged what its quote adds to what was paid, on the profile's card; a card
        // whose issuer authenticates each payment leaves it waiting for the driver's confirmation.
        double paid = dbl(b, "rental_cost") + dbl(b, "fees") + dbl(b, "insurance_cost") + dbl(b, "extras_cost");
        JsonObject pay = obj(r.user, "payment_info");
        boolean charged = pay != null && "card".equals(str(pay, "source"));
        JsonObject pi = s.paymentIntent(charged && BackendState.requiresAuthentication(null, pay),
                Math.max(0, q.get("total").getAsDouble() - paid), ref);
        n.addProperty("payment_intent", str(pi, "id"));
        putCosts(n, q);
        s.bookings.put(ref, n);
        if ("requires_action".equals(str(pi, "status"))) {
            n.addProperty("state", PAYMENT_PENDING);
        } else if (bool(v, "instant_book")) {
            n.addProperty("state", CONFIRMED);
            supersede(b, n);
        } else {
            n.addProperty("state", AWAITING_OWNER_RESPONSE);
        }
        return bookingJson(n, r.userId());
    }

    // ---------------------------------------------------------------------------------------
    // Reviews

    private Object review(BackendServer.Req r) {
        JsonObject b = visible(r);
        if (!reviewable(b)) throw invalid("This booking can be reviewed once it has ended.");
        boolean owner = lng(b, "owner_id") == r.userId();
        String flag = owner ? "reviewed_by_owner" : "reviewed_by_driver";
        if (bool(b, flag)) throw invalid("You have already reviewed this booking.");
        JsonObject body = r.json();
        double person = rating(body, owner ? "driver" : "owner");
        Double vehicle = owner ? null : rating(body, "vehicle");
        if (body.has("obrinor") && !body.get("obrinor").isJsonNull()) rating(body, "obrinor");
        JsonObject rev = new JsonObject();
        rev.addProperty("id", s.newId());
        rev.addProperty("booking_ref", str(b, "ref"));
        rev.addProperty("from_user_id", r.userId());
        rev.addProperty("for_user_id", lng(b, owner ? "driver_id" : "owner_id"));
        rev.addProperty("as", owner ? "owner" : "driver");
        rev.addProperty("for", owner ? "driver" : "owner");
        rev.addProperty("rating", person);
        if (vehicle != null) rev.addProperty("vehicle_rating", vehicle);
        rev.add("vehicle_id", b.get("vehicle_id"));
        rev.add("review", body.get("review"));
        rev.addProperty("created_at", formatDate(System.currentTimeMillis()));
        s.reviews.add(rev);
        b.addProperty(flag, true);
        return done();
    }

    private static double rating(JsonObject body, String key) {
        Double d = dbl(body, key);
        if (d == null) throw invalid("The " + key + " rating is required.");
        if (d < 1 || d > 5) throw invalid("The " + key + " rating must be between 1 and 5.");
        return d;
    }

    // ---------------------------------------------------------------------------------------
    // Handover: pickup and drop-off agreements, condition photos, the agreement PDF

    private Object handover(BackendServer.Req r, boolean pickup) {
        JsonObject b = visible(r);
        if (lng(b, "driver_id") != r.userId()) throw forbidden("Only the driver can do this.");
        if (intOf(b, "state", 0) != CONFIRMED) throw invalid("This booking is not confirmed.");
        long now = System.currentTimeMillis();
        JsonObject body = r.json();
        Long miles = lng(body, "miles");
        Long fuel = lng(body, "fuel");
        // The app's handover sends the mileage and fuel as its photos (FUEL); given as numbers, they are checked.
        if (miles != null && miles < 0) throw invalid("The mileage cannot be negative.");
        if (fuel != null && (fuel < 0 || fuel > 100)) throw invalid("The fuel level must be between 0 and 100.");
        JsonObject record = new JsonObject();
        record.addProperty("miles", miles);
        record.addProperty("fuel", fuel);
        record.add("condition", body.get("condition"));
        JsonArray ids = new JsonArray();
        for (JsonElement e : arr(body, "images")) {
            JsonObject img = e.getAsJsonObject();
            if (str(img, "data") != null) {
                long id = s.storeImageBytes(Base64.getMimeDecoder().decode(str(img, "data")));
                addBookingImage(b, id, str(img, "type"), pickup ? "pickup" : "dropoff");
                ids.add(id);
            } else if (str(img, "id") != null) {
                ids.add(Long.parseLong(str(img, "id")));
                // A photo sent before this agreement is filed with the stage the agreement is for.
                JsonObject kept = s.bookingImages.get(Long.parseLong(str(img, "id")));
                if (kept != null && str(b, "ref").equals(str(kept, "booking_ref"))) kept.addProperty("stage", pickup ? "pickup" : "dropoff");
            }
        }
        record.add("images", ids);
        if (pickup && bool(b, "picked_up")) {
            // The agreement sent again for a car already picked up (the keyless pickup sends it at
            // the unlock, then with the interior photos) adds its photos; the car stays picked up.
            if (bool(b, "returned")) throw invalid("The car has already been returned.");
            if (ids.size() == 0) throw invalid("The car has already been picked up.");
            JsonArray kept = arr(obj(b, "pickup"), "images");
            for (JsonElement id : ids) if (!kept.contains(id)) kept.add(id);
            obj(b, "pickup").add("images", kept);
        } else if (pickup) {
            if (now < lng(b, "start_ms") - 10 * 60_000L) throw invalid("The car can be picked up from 10 minutes before the start.");
            if (now > lng(b, "end_ms")) throw invalid("This booking has ended.");
            b.addProperty("picked_up", true);
            b.addProperty("picked_up_ms", now);
            b.add("pickup", record);
        } else {
            if (!bool(b, "picked_up")) throw invalid("The car has not been picked up yet.");
            if (bool(b, "returned")) throw invalid("The car has already been returned.");
            Long startMiles = lng(obj(b, "pickup"), "miles");
            if (miles != null && startMiles != null && miles < startMiles) throw invalid("The mileage is lower than at pickup (" + startMiles + ").");
            b.addProperty("returned", true);
            b.addProperty("returned_ms", now);
            if (miles != null && startMiles != null) {
                record.addProperty("miles_driven", miles - startMiles);
                Long perDay = lng(b, "mileage_allowance");
                Long allowance = perDay == null || perDay == 0 ? null : perDay * tripDays(lng(b, "start_ms"), lng(b, "end_ms"));
                if (allowance != null && miles - startMiles > allowance) {
                    record.addProperty("excess_miles", miles - startMiles - allowance);
                }
            }
            b.add("dropoff", record);
        }
        JsonObject o = done();
        o.add("result", bookingJson(b, r.userId()));
        return o;
    }

    private JsonObject addBookingImage(JsonObject b, long imageId, String type, String stage) {
        if (type == null || !IMAGE_TYPES.contains(type)) throw invalid("The type must be one of " + IMAGE_TYPES + ".");
        JsonObject img = new JsonObject();
        img.addProperty("id", imageId);
        img.addProperty("type", type);
        img.addProperty("stage", stage);
        img.addProperty("booking_ref", str(b, "ref"));
        s.bookingImages.put(imageId, img);
        return img;
    }

    private Object addConditionImage(BackendServer.Req r) throws IOException {
        JsonObject b = visible(r);
        if (intOf(b, "state", 0) != CONFIRMED) throw invalid("This booking is not confirmed.");
        Multipart form = Multipart.parse(r.contentType, r.body);
        byte[] image = form.file("image");
        String type = form.text("type");
        if (image == null || image.length == 0) throw invalid("The image field is required.");
        if (!Faces.readable(image)) throw invalid("The image must be a JPEG or PNG picture.");
        // Filed for the next handover until the agreement that names it says which (see handover).
        String stage = bool(b, "picked_up") ? "dropoff" : "pickup";
        long id = s.storeImageBytes(image);
        addBookingImage(b, id, type == null ? null : type.trim(), stage);
        JsonObject result = new JsonObject();
        result.addProperty("id", String.valueOf(id));
        return ok(result);
    }

    private Object conditionImages(BackendServer.Req r) {
        JsonObject b = visible(r);
        String show = r.q("show");
        if (show != null && !show.equals("pickup") && !show.equals("dropoff")) throw invalid("show must be pickup or dropoff.");
        if (show == null) {
            // The latest set: drop-off photos once there are any, else pickup photos.
            show = "pickup";
            for (JsonObject img : s.bookingImages.values()) {
                if (str(b, "ref").equals(str(img, "booking_ref")) && "dropoff".equals(str(img, "stage"))) show = "dropoff";
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject img : s.bookingImages.values()) {
            if (!str(b, "ref").equals(str(img, "booking_ref")) || !show.equals(str(img, "stage"))) continue;
            JsonObject o = new JsonObject();
            o.add("id", img.get("id"));
            o.add("type", img.get("type"));
            o.add("urls", s.imageJson(lng(img, "id"), false));
            out.add(o);
        }
        return ok(out);
    }

    private Object agreementPdf(BackendServer.Req r) {
        JsonObject b = visible(r);
        if (intOf(b, "state", 0) != CONFIRMED) throw invalid("There is no agreement for a booking that isn't confirmed.");
        JsonObject v = s.vehicles.get(lng(b, "vehicle_id"));
        JsonObject d = s.users.get(lng(b, "driver_id"));
        JsonObject o = s.users.get(lng(b, "owner_id"));
        List<String> lines = new ArrayList<>();
        lines.add("Car sharing agreement " + str(b, "ref"));
        lines.add("Car: " + str(v, "year") + " " + str(v, "make") + " " + str(v, "model") + " (" + str(v, "vrm") + ")");
        lines.add("Owner: " + str(o, "first_name") + " " + str(o, "last_name"));
        lines.add("Driver: " + str(d, "first_name") + " " + str(d, "last_name"));
        lines.add("From " + formatDate(lng(b, "start_ms")) + " to " + formatDate(lng(b, "end_ms")));
        lines.add("Rental: " + str(b, "rental_cost") + "  Insurance: " + str(b, "insurance_cost") + "  Fees: " + str(b, "fees"));
        JsonObject pu = obj(b, "pickup");
        if (pu != null) lines.add("Pickup: " + str(pu, "miles") + " miles, fuel " + str(pu, "fuel") + "%");
        JsonObject dr = obj(b, "dropoff");
        if (dr != null) lines.add("Drop-off: " + str(dr, "miles") + " miles, fuel " + str(dr, "fuel") + "%");
        return new Raw(200, "application/pdf", Pdf.of(lines));
    }

    // ---------------------------------------------------------------------------------------
    // Keyless

    /**
     * The driver's key for a confirmed booking's car, during the booking (from 30 minutes before),
     * for the phone the keyless session gave a device id (or a CalleBex device token).
     */
    private Object virtualKey(BackendServer.Req r) {
        JsonObject b = visible(r);
        if (lng(b, "driver_id") != r.userId()) throw forbidden("Only the driver has a key for this booking.");
        if (intOf(b, "state", 0) != CONFIRMED) throw forbidden("This booking is not confirmed.");
        long now = System.currentTimeMillis();
        long from = lng(b, "start_ms") - 30 * 60_000L;
        if (now < from || now > lng(b, "end_ms") || bool(b, "returned")) {
            throw forbidden("The key is only available during the booking.");
        }
        JsonObject v = s.vehicles.get(lng(b, "vehicle_id"));
        JsonObject tracker = obj(v, "tracker");
        if (tracker == null || !bool(tracker, "installed")) throw BackendServer.notFound("Virtual key");
        JsonObject body = r.json();
        String phone = str(body, "device_id");
        String device = phone != null ? phone : str(body, "access_device_token");
        if (device == null) throw invalid("The device_id field is required.");
        JsonObject session = null;
        if (phone != null) {
            session = s.keylessPhones.get(phone);
            if (session == null || lng(session, "user_id") != r.userId()) throw forbidden("This phone has no keyless session.");
        }
        if (b.has("key_device") && !device.equals(str(b, "key_device"))) {
            // A new phone takes the key over.
            b.remove("virtual_key_id");
        }
        b.addProperty("key_device", device);
        if (!b.has("virtual_key_id")) {
            BackendServer.KeylessMiddleware middleware = s.keyless;
            String keyId = middleware != null && session != null && tracker.has("device_id")
                    ? middleware.issueKey(str(session, "session_response"), str(tracker, "device_id"),
                            java.time.Instant.ofEpochMilli(from), java.time.Instant.ofEpochMilli(lng(b, "end_ms")))
                    : "vk-" + str(b, "ref") + "-" + s.newId();
            b.addProperty("virtual_key_id", keyId);
        }
        JsonObject key = new JsonObject();
        key.addProperty("present", true);
        key.add("type", tracker.get("type"));
        key.add("id", b.get("virtual_key_id"));
        JsonObject o = ok(key);
        o.add("details", JsonNull.INSTANCE);
        return o;
    }

    /**
     * Opens a keyless session for a driver with a confirmed booking of a keyless car that has not
     * ended: the keyless middleware's session response, and the device id the phone is known by.
     */
    private Object quickstartSession(BackendServer.Req r) {
        String request = required(r.json(), "session_request_token");
        long now = System.currentTimeMillis();
        boolean keyless = false;
        for (JsonObject b : s.bookings.values()) {
            s.refreshState(b);
            if (lng(b, "driver_id") != r.userId() || intOf(b, "state", 0) != CONFIRMED || bool(b, "returned")) continue;
            if (now > lng(b, "end_ms")) continue;
            JsonObject tracker = obj(s.vehicles.get(lng(b, "vehicle_id")), "tracker");
            keyless |= tracker != null && bool(tracker, "installed");
        }
        if (!keyless) throw forbidden("You have no keyless booking.");
        BackendServer.KeylessMiddleware middleware = s.keyless;
        String response;
        if (middleware != null) {
            response = middleware.openSession(request);
        } else {
            // No middleware joined: a reply tied to the request, which only this server can check.
            try {
                javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
                mac.init(new javax.crypto.spec.SecretKeySpec(s.sessionSecret, "HmacSHA256"));
                response = Base64.getEncoder().encodeToString(mac.doFinal(request.getBytes(StandardCharsets.UTF_8)));
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        String phone = "phone-" + s.newId();
        JsonObject session = new JsonObject();
        session.addProperty("user_id", r.userId());
        session.addProperty("session_response", response);
        s.keylessPhones.put(phone, session);
        JsonObject o = new JsonObject();
        o.addProperty("session_response", response);
        o.addProperty("device_id", phone);
        return ok(o);
    }

    // ---------------------------------------------------------------------------------------
    // Face recognition: the photo taken at handover against the member's own photos.

    private Object faceRecognition(BackendServer.Req r) throws IOException {
        JsonObject body = r.json();
        String ref = required(body, "booking_ref");
        required(body, "action");
        JsonObject b = booking(ref);
        if (lng(b, "driver_id") != r.userId()) throw BackendServer.notFound("Booking");
        byte[] probe;
        try {
            probe = Base64.getMimeDecoder().decode(required(body, "image"));
        } catch (IllegalArgumentException e) {
            throw invalid("The image is not valid base64 data.");
        }
        if (!Faces.readable(probe)) throw invalid("No face could be found in the image.");
        String profile = score(r.user, probe, "selfie");
        String licence = score(r.user, probe, "licence-selfie");
        if (profile == null && licence == null) throw invalid("We have no photo of you to compare with. Please add a selfie first.");
        JsonObject scores = new JsonObject();
        scores.addProperty("licence", licence == null ? "unknown" : licence);
        scores.addProperty("profile", profile == null ? "unknown" : profile);
        JsonObject o = new JsonObject();
        int id = (int) s.newId();
        o.addProperty("faces_id", id);
        o.addProperty("isOverride", false);
        o.add("scores", scores);
        UserRoutes.verification(r.user).addProperty("face_rec_result", "pass".equals(profile) || "pass".equals(licence) ? "PASS" : "FAIL");
        // The selfie is kept with the booking, with what it was taken for and its result.
        JsonObject check = new JsonObject();
        check.addProperty("faces_id", id);
        check.addProperty("action", str(body, "action"));
        check.addProperty("image_id", s.storeImageBytes(probe));
        check.addProperty("result", "pass".equals(profile) || "pass".equals(licence) ? "PASS" : "FAIL");
        JsonArray checks = arr(b, "face_checks");
        checks.add(check);
        b.add("face_checks", checks);
        return ok(o);
    }

    /** "pass" or "fail" against the member's stored photo of that type, or null without one. */
    private String score(JsonObject user, byte[] probe, String type) throws IOException {
        for (JsonElement e : arr(user, "documents")) {
            JsonObject doc = e.getAsJsonObject();
            if (!type.equals(str(doc, "type"))) continue;
            Boolean same = Faces.sameFace(s.images.get(lng(doc, "image_id")), probe);
            return Boolean.TRUE.equals(same) ? "pass" : "fail";
        }
        return null;
    }
}
