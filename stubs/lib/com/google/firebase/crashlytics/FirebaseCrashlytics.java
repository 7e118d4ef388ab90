// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), whose reports go to
// Google's servers. It keeps the log lines and non-fatal exceptions in memory and writes them to
// the Android log. Only the members the app calls.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseCrashlytics {

    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<String> logs = Collections.synchronizedList(new ArrayList<>());
    private final List<Throwable> nonFatals = Collections.synchronizedList(new ArrayList<>());

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        logs.add(message);
        Log.d(TAG, String.valueOf(message));
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) return;
        nonFatals.add(throwable);
        Log.w(TAG, "non-fatal", throwable);
    }

    /** What was logged since the start (for tests). */
    public List<String> getLogs() {
        return new ArrayList<>(logs);
    }

    /** The non-fatal exceptions recorded since the start (for tests). */
    public List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(nonFatals);
    }
}
