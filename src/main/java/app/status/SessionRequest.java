/*
 * Immutable wrapper around a session token string, with a multi-line toString that shows the token
 * in quotes.
 */
package app.status;

import lombok.Getter;

public class SessionRequest {

    @Getter
    private final String token;

    public SessionRequest(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "SessionRequest{" +
                "\n\ttoken='" + token + '\'' +
                "\n}";
    }
}
