/*
 * Immutable wrapper for a session token value, created through the static create factory.
 */
package app.status;

import lombok.Getter;

public class SessionToken {

    @Getter
    private final String value;

    private SessionToken(String value) {
        this.value = value;
    }

    public static SessionToken create(String value) {
        return new SessionToken(value);
    }
}
