/*
 * Keeps each value under its own key in the private preferences file callebex_nfc and writes with
 * apply, which stores it asynchronously. The UUID is made on the first read and stored as hex, so
 * every later read returns the same value. Events are stored as one comma-joined string and split
 * again on read. When nothing has been stored, synthesis reads as null, the event bytes as
 * NO_EVENT_BYTES and the events as an empty list.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import util.HexUtils;

/**
 * What the card-emulation key keeps between reader exchanges: its UUID (7 random bytes made once),
 * the last synthesis and the events a reader wrote, and the event bytes readers read.
 */
public class NfcStorage {

    private static final String PREFS = "callebex_nfc";
    private static final String UUID = "uuid";
    private static final String SYNTHESIS = "synthesis";
    private static final String EVENTS = "events";
    private static final String EVENT_BYTES = "event_bytes";
    private static final int UUID_LENGTH = 7;
    private static final String NO_EVENT_BYTES = "000000";

    private final SharedPreferences prefs;

    public NfcStorage(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two first calls on this instance can't each generate and store a
     * different id.
     */
    public synchronized String getUuid() {
        String uuid = prefs.getString(UUID, null);
        if (uuid == null) {
            byte[] bytes = new byte[UUID_LENGTH];
            new SecureRandom().nextBytes(bytes);
            uuid = HexUtils.toHex(bytes);
            prefs.edit().putString(UUID, uuid).apply();
        }
        return uuid;
    }

    public String getSynthesis() {
        return prefs.getString(SYNTHESIS, null);
    }

    public void setSynthesis(String synthesis) {
        prefs.edit().putString(SYNTHESIS, synthesis).apply();
    }

    public String getEventBytes() {
        return prefs.getString(EVENT_BYTES, NO_EVENT_BYTES);
    }


    /**
     * An empty stored string gives an empty list, not one empty event; for example, a stored "a,b"
     * reads back as a new list [a, b].
     */
    public List<String> getEvents() {
        String joined = prefs.getString(EVENTS, "");
        return joined.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(joined.split(",")));
    }

    /**
     * Joins the events with commas and no trailing separator, so [a, b] becomes "a,b"; an empty
     * list stores "", which getEvents reads back as an empty list.
     */
    public void setEvents(List<String> events) {
        StringBuilder joined = new StringBuilder();
        for (String event : events) {
            if (joined.length() > 0) {
                joined.append(',');
            }
            joined.append(event);
        }
        prefs.edit().putString(EVENTS, joined.toString()).apply();
    }
}
