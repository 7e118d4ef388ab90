/*
 * Immutable snapshot of a TLS session: a session state plus an alert level and description. The
 * constructor is private, so build is the only way to create one, and it accepts any combination
 * without checks, such as OPEN with a FATAL alert.
 */
package com.solraria.kaas.core.security;

/**
 * The state of the vehicle TLS session, with the alert that ended it if any.
 */
public class TlsState {

    public enum SessionState {
        CLOSED,
        HANDSHAKING,
        OPEN,
        ALERT
    }

    public enum AlertLevel {
        NONE,
        WARNING,
        FATAL
    }

    public enum AlertDescription {
        NONE,
        CLOSE_NOTIFY,
        HANDSHAKE_FAILURE,
        BAD_CERTIFICATE,
        CERTIFICATE_EXPIRED,
        DECRYPT_ERROR
    }

    private final SessionState sessionState;
    private final AlertLevel alertLevel;
    private final AlertDescription alertDescription;

    private TlsState(SessionState sessionState, AlertLevel alertLevel, AlertDescription alertDescription) {
        this.sessionState = sessionState;
        this.alertLevel = alertLevel;
        this.alertDescription = alertDescription;
    }

    /**
     * Returns a new object on each call; nothing is cached or shared.
     */
    public static TlsState build(SessionState sessionState, AlertLevel alertLevel, AlertDescription alertDescription) {
        return new TlsState(sessionState, alertLevel, alertDescription);
    }

    public SessionState getSessionState() {
        return sessionState;
    }

    public AlertLevel getAlertLevel() {
        return alertLevel;
    }

    public AlertDescription getAlertDescription() {
        return alertDescription;
    }

    @Override
    public String toString() {
        // Prints the three values in order, for example TlsState{OPEN, NONE, NONE}.
        return "TlsState{" + sessionState + ", " + alertLevel + ", " + alertDescription + "}";
    }
}
