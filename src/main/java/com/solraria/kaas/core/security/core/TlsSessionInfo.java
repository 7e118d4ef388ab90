/*
 * Immutable snapshot of the TLS engine: its state, plus an alert level and description that of()
 * sets to NONE when no alert applies.
 */
package com.solraria.kaas.core.security.core;

/**
 * The TLS engine's session state, with the last alert.
 */
public class TlsSessionInfo {

    public enum SessionState {
        CLOSED, HANDSHAKING, OPEN, ALERT;

        public String getStateName() {
            return name();
        }
    }

    public enum AlertLevel {
        NONE, WARNING, FATAL;

        public String getValue() {
            return name();
        }
    }

    public enum AlertDescription {
        /**
         * NONE and CLOSE_NOTIFY share code 0, and the remaining codes are the alert description
         * bytes sent on the wire.
         */
        NONE(0), CLOSE_NOTIFY(0), HANDSHAKE_FAILURE(40), BAD_CERTIFICATE(42), CERTIFICATE_EXPIRED(45), DECRYPT_ERROR(51);

        private final int code;

        AlertDescription(int code) {
            this.code = code;
        }

        public String getValue() {
            return name();
        }

        public int getCode() {
            return code;
        }

        /**
         * Skips NONE, so code 0 maps to CLOSE_NOTIFY. Any code not listed, such as 99, maps to
         * HANDSHAKE_FAILURE instead of failing.
         */
        public static AlertDescription fromCode(int code) {
            for (AlertDescription description : values()) {
                if (description.code == code && description != NONE) {
                    return description;
                }
            }
            return HANDSHAKE_FAILURE;
        }
    }

    private final SessionState sessionState;
    private final AlertLevel alertLevel;
    private final AlertDescription alertDescription;

    public TlsSessionInfo(SessionState sessionState, AlertLevel alertLevel, AlertDescription alertDescription) {
        this.sessionState = sessionState;
        this.alertLevel = alertLevel;
        this.alertDescription = alertDescription;
    }

    public static TlsSessionInfo of(SessionState sessionState) {
        return new TlsSessionInfo(sessionState, AlertLevel.NONE, AlertDescription.NONE);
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
}
