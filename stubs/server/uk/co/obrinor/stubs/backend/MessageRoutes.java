/*
 * STAND-IN (part of the backend stand-in, see BackendServer): the messaging endpoints of the
 * app's backend: api/v1/message_threads/... and api/v1/messages/...
 */
package uk.co.obrinor.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static uk.co.obrinor.stubs.backend.BackendServer.invalid;
import static uk.co.obrinor.stubs.backend.BackendServer.ok;
import static uk.co.obrinor.stubs.backend.BackendState.*;

final class MessageRoutes {

    private final BackendState s;

    MessageRoutes(BackendState s) {
        this.s = s;
    }

    void register(BackendServer server) {
        server.route("GET", "api/v1/message_threads", true, r -> ok(threadsOf(r.userId())));
        server.route("GET", "api/v1/message_threads/{id}", true, r -> {
            JsonObject t = thread(r.pathLong("id"), r.userId());
            Long since = parseDate(r.q("since"));
            JsonArray out = new JsonArray();
            for (JsonObject m : s.messages.values()) {
                if (!lng(m, "thread_id").equals(lng(t, "id"))) continue;
                if (since != null && lng(m, "created_ms") <= since) continue;
                out.add(messageJson(m));
            }
            markRead(t, r.userId());
            return ok(out);
        });
        server.route("DELETE", "api/v1/message_threads/{id}", true, r -> {
            JsonObject t = thread(r.pathLong("id"), r.userId());
            JsonArray archived = arr(t, "archived_by");
            t.add("archived_by", archived);
            boolean already = false;
            for (JsonElement e : archived) already |= e.getAsLong() == r.userId();
            if (!already) archived.add(r.userId());
            return ok(threadsOf(r.userId()));
        });
        server.route("GET", "api/v1/messages/{id}", true, r -> {
            JsonObject m = s.messages.get(r.pathLong("id"));
            if (m == null) throw BackendServer.notFound("Message");
            thread(lng(m, "thread_id"), r.userId());
            return ok(messageJson(m));
        });
        server.route("POST", "api/v1/messages", true, this::send);
    }

    private JsonObject thread(long id, long userId) {
        JsonObject t = s.threads.get(id);
        if (t == null || !isMember(t, userId)) throw BackendServer.notFound("Conversation");
        return t;
    }

    /** The conversation between two members about a booking (or none), made when first needed. */
    JsonObject threadFor(long a, long b, String bookingRef) {
        for (JsonObject t : s.threads.values()) {
            if (isMember(t, a) && isMember(t, b) && String.valueOf(bookingRef).equals(String.valueOf(str(t, "booking_ref")))) return t;
        }
        JsonObject t = new JsonObject();
        long id = s.newId();
        t.addProperty("id", id);
        JsonArray members = new JsonArray();
        members.add(a);
        members.add(b);
        t.add("member_ids", members);
        if (bookingRef != null) t.addProperty("booking_ref", bookingRef);
        t.addProperty("created_ms", System.currentTimeMillis());
        t.add("read_at", new JsonObject());
        s.threads.put(id, t);
        return t;
    }

    JsonObject post(JsonObject thread, long senderId, String body) {
        long now = System.currentTimeMillis();
        JsonObject m = new JsonObject();
        long id = s.newId();
        m.addProperty("id", id);
        m.addProperty("thread_id", lng(thread, "id"));
        m.addProperty("sender_id", senderId);
        m.addProperty("body", body);
        m.addProperty("created_ms", now);
        s.messages.put(id, m);
        thread.addProperty("last_message_ms", now);
        thread.addProperty("last_sender_id", senderId);
        // A new message brings an archived conversation back for everyone.
        thread.add("archived_by", new JsonArray());
        markRead(thread, senderId);
        return m;
    }

    private static void markRead(JsonObject t, long userId) {
        JsonObject read = obj(t, "read_at");
        if (read == null) t.add("read_at", read = new JsonObject());
        read.addProperty(String.valueOf(userId), System.currentTimeMillis());
    }

    /** POST api/v1/messages: to a thread, about a booking, or to a member. */
    private Object send(BackendServer.Req r) {
        JsonObject b = r.json();
        String body = str(b, "body");
        if (body == null || body.trim().isEmpty()) throw invalid("The message can't be empty.");
        if (body.length() > 5000) throw invalid("The message may not be longer than 5000 characters.");
        long me = r.userId();
        JsonObject thread;
        Long threadId = lng(b, "thread_id");
        Long userId = lng(b, "user_id");
        String ref = str(b, "booking_ref");
        if (threadId != null && threadId != 0) {
            thread = thread(threadId, me);
        } else if (ref != null && !ref.isEmpty()) {
            JsonObject booking = s.bookings.get(ref);
            if (booking == null || (lng(booking, "driver_id") != me && lng(booking, "owner_id") != me)) {
                throw BackendServer.notFound("Booking");
            }
            long other = lng(booking, "driver_id") == me ? lng(booking, "owner_id") : lng(booking, "driver_id");
            thread = threadFor(me, other, ref);
            booking.addProperty("message_thread_id", lng(thread, "id"));
        } else if (userId != null && userId != 0) {
            if (userId == me) throw invalid("You can't send a message to yourself.");
            s.user(userId);
            thread = threadFor(me, userId, null);
        } else {
            throw invalid("Say who the message is for: thread_id, booking_ref or user_id.");
        }
        JsonObject m = post(thread, me, body.trim());
        JsonObject o = BackendServer.done();
        o.add("result", messageJson(m));
        return o;
    }

    private JsonArray threadsOf(long userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : s.threads.values()) {
            if (!isMember(t, userId) || lng(t, "last_message_ms") == null) continue;
            boolean archived = false;
            for (JsonElement e : arr(t, "archived_by")) archived |= e.getAsLong() == userId;
            if (!archived) list.add(t);
        }
        list.sort(Comparator.comparingLong(t -> -lng(t, "last_message_ms")));
        JsonArray out = new JsonArray();
        for (JsonObject t : list) out.add(threadJson(t, userId));
        return out;
    }

    /** MessageThreadModel. */
    private JsonObject threadJson(JsonObject t, long viewer) {
        JsonObject o = new JsonObject();
        o.add("id", t.get("id"));
        o.addProperty("created_at", formatDate(lng(t, "created_ms")));
        o.addProperty("last_message_at", formatDate(lng(t, "last_message_ms")));
        o.addProperty("is_unread", s.isUnread(t, viewer));
        o.add("booking_ref", t.has("booking_ref") ? t.get("booking_ref") : JsonNull.INSTANCE);
        // The app takes the first member as the other person: the one who asks is listed last.
        JsonArray members = new JsonArray();
        for (JsonElement e : arr(t, "member_ids")) {
            JsonObject u = s.users.get(e.getAsLong());
            if (u != null && e.getAsLong() != viewer) members.add(s.publicUserJson(u));
        }
        JsonObject self = s.users.get(viewer);
        if (self != null) members.add(s.publicUserJson(self));
        o.add("members", members);
        return o;
    }

    /** HiyaMessageModel / MessageModel. */
    private JsonObject messageJson(JsonObject m) {
        JsonObject o = new JsonObject();
        o.add("id", m.get("id"));
        o.add("thread_id", m.get("thread_id"));
        o.add("body", m.get("body"));
        o.addProperty("created_at", formatDate(lng(m, "created_ms")));
        JsonObject sender = s.users.get(lng(m, "sender_id"));
        o.add("sender", sender == null ? JsonNull.INSTANCE : s.publicUserJson(sender));
        // Messages here never carry images. This list is always empty, and send stores only the
        // text body.
        o.add("images", new JsonArray());
        return o;
    }
}
