/*
 * Declares the sink that the SDK's logging writes to, supplied by the integrator. Six method names
 * each come in three forms: a type with a message and format arguments, a type with a throwable,
 * message and arguments, or a type with a throwable alone. Every type and message parameter is
 * marked @NonNull; the throwable is not.
 */
package com.solraria.kaas.logging;

import androidx.annotation.NonNull;

/**
 * Where Plop's trees write: the integrator supplies one per tree (the app's HiyaKaasLogger).
 */
public interface Logger {

    /**
     * Message-only form: how args are applied to the message is left to the implementation.
     */
    void d(@NonNull String type, @NonNull String message, Object... args);

    void d(@NonNull String type, Throwable errThrowable, @NonNull String message, Object... args);

    /**
     * Throwable-only form, with no message to format.
     */
    void d(@NonNull String type, Throwable errThrowable);

    void e(@NonNull String type, @NonNull String message, Object... args);

    void e(@NonNull String type, Throwable errThrowable, @NonNull String message, Object... args);

    void e(@NonNull String type, Throwable errThrowable);

    void i(@NonNull String type, @NonNull String message, Object... args);

    void i(@NonNull String type, Throwable errThrowable, @NonNull String message, Object... args);

    void i(@NonNull String type, Throwable errThrowable);

    void v(@NonNull String type, @NonNull String message, Object... args);

    void v(@NonNull String type, Throwable errThrowable, @NonNull String message, Object... args);

    void v(@NonNull String type, Throwable errThrowable);

    void w(@NonNull String type, @NonNull String message, Object... args);

    void w(@NonNull String type, Throwable errThrowable, @NonNull String message, Object... args);

    void w(@NonNull String type, Throwable errThrowable);

    void wtf(@NonNull String type, @NonNull String message, Object... args);

    void wtf(@NonNull String type, Throwable errThrowable, @NonNull String message, Object... args);

    void wtf(@NonNull String type, Throwable errThrowable);
}
