/*
 * Implements the Kaas Logger interface by writing every call, at any level, as one line into the
 * Firebase Crashlytics log. Each public method forwards to one of three private log overloads:
 * message only, message plus throwable, or throwable only. The message forms first run
 * String.format over the arguments and fall back to the raw text if formatting fails. All three
 * then prefix the type and hand the line to keepLog.
 */
package uk.co.obrinor.utilities;

import androidx.annotation.NonNull;

import com.solraria.kaas.logging.Logger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class HiyaKaasLogger implements Logger {

    private void keepLog(String message) {
        // Lines logged here are kept by Crashlytics and attached to later crash reports rather
        // than sent on their own.
        FirebaseCrashlytics.getInstance().log(message);
    }

    private void log(@NonNull String type, @NonNull String message, Object... args) {
        // For example, "speed %d" with 5 becomes "speed 5". A mismatch such as "%d" with "x", or
        // "%s" with no arguments, throws inside format, and the original text is logged instead.
        try {
            message = String.format(message, args);
        } catch (Exception e) {
            // keep the unformatted message
        }
        // Which public method was called is not recorded; only the type and the message are joined
        // with a space.
        keepLog(type + " " + message);
    }

    @Override
    public void d(@NonNull String type, @NonNull String message, Object... args) {
        log(type, message, args);
    }

    @Override
    public void e(@NonNull String type, @NonNull String message, Object... args) {
        log(type, message, args);
    }

    @Override
    public void i(@NonNull String type, @NonNull String message, Object... args) {
        log(type, message, args);
    }

    @Override
    public void v(@NonNull String type, @NonNull String message, Object... args) {
        log(type, message, args);
    }

    @Override
    public void w(@NonNull String type, @NonNull String message, Object... args) {
        log(type, message, args);
    }

    @Override
    public void wtf(@NonNull String type, @NonNull String message, Object... args) {
        log(type, message, args);
    }

    @Override
    public void d(@NonNull String type, Throwable errThrowable, @NonNull String message, Object... args) {
        log(type, errThrowable, message, args);
    }

    @Override
    public void e(@NonNull String type, Throwable errThrowable, @NonNull String message, Object... args) {
        log(type, errThrowable, message, args);
    }

    @Override
    public void i(@NonNull String type, Throwable errThrowable, @NonNull String message, Object... args) {
        log(type, errThrowable, message, args);
    }

    @Override
    public void v(@NonNull String type, Throwable errThrowable, @NonNull String message, Object... args) {
        log(type, errThrowable, message, args);
    }

    @Override
    public void w(@NonNull String type, Throwable errThrowable, @NonNull String message, Object... args) {
        log(type, errThrowable, message, args);
    }

    @Override
    public void wtf(@NonNull String type, Throwable errThrowable, @NonNull String message, Object... args) {
        log(type, errThrowable, message, args);
    }

    // Throwable Methods
    @Override
    public void d(@NonNull String type, Throwable errThrowable) {
        log(type, errThrowable);
    }

    @Override
    public void e(@NonNull String type, Throwable errThrowable) {
        log(type, errThrowable);
    }

    @Override
    public void i(@NonNull String type, Throwable errThrowable) {
        log(type, errThrowable);
    }

    @Override
    public void v(@NonNull String type, Throwable errThrowable) {
        log(type, errThrowable);
    }

    @Override
    public void w(@NonNull String type, Throwable errThrowable) {
        log(type, errThrowable);
    }

    @Override
    public void wtf(@NonNull String type, Throwable errThrowable) {
        log(type, errThrowable);
    }


    private void log(@NonNull String type, Throwable errThrowable, @NonNull String message, Object... args) {
        try {
            message = String.format(message, args);
        } catch (Exception e) {
            // keep the unformatted message
        }
        // Only the throwable's getMessage text is appended, not its class or stack trace. A
        // throwable with no message appends "null", and a null errThrowable throws
        // NullPointerException here.
        keepLog(type + " " + message + " " + errThrowable.getMessage());
    }

    private void log(@NonNull String type, Throwable errThrowable) {
        // Works like the overload above without the message part. For example, type "Net" and a
        // throwable whose message is "timeout" produce "Net timeout".
        keepLog(type + " " + errThrowable.getMessage());
    }
}
