/*
 * Immutable pair of a DESFire authentication status and an error whose numeric code comes from
 * getValue.
 */
package com.solraria.kaas.core.security.core;

/**
 * The DESFire authentication engine's state and last error.
 */
public class DesfireStateInfo {

    public enum Status {
        NOT_AUTHENTICATED, AUTHENTICATING, AUTHENTICATED;

        /**
         * Returns the constant's own name, so AUTHENTICATED gives "AUTHENTICATED".
         */
        public String getStatusName() {
            return name();
        }
    }

    public enum Error {
        /**
         * NO_ERROR carries 0 and UNKNOWN_ERROR carries 99; getValue returns these numbers.
         */
        NO_ERROR(0), UNKNOWN_ERROR(99);

        private final int value;

        Error(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final Status status;
    private final Error error;

    public DesfireStateInfo(Status status, Error error) {
        this.status = status;
        this.error = error;
    }

    public Status getStatus() {
        return status;
    }

    public Error getError() {
        return error;
    }
}
