// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), whose events go to
// Google's servers. It keeps the logged events in memory. Only the members the app calls.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {

    public static final class Event {
        public static final String PURCHASE = "purchase";
    }

    public static final class Param {
        public static final String CURRENCY = "currency";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String ITEMS = "items";
        public static final String TRANSACTION_ID = "transaction_id";
        public static final String VALUE = "value";
    }

    /** One logged event: its name and parameters. */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private static FirebaseAnalytics instance;

    private final List<LoggedEvent> events = Collections.synchronizedList(new ArrayList<>());

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        events.add(new LoggedEvent(name, params == null ? null : new Bundle(params)));
    }

    /** The events logged since the start (for tests). */
    public List<LoggedEvent> getLoggedEvents() {
        return new ArrayList<>(events);
    }
}
