/*
 * Lists the outcomes of authentication; isSuccessful is true only for SUCCESSFUL.
 */
package app.status;

public enum AuthenticationResult {
    UNKNOWN_ERROR,
    INVALID_SESSION_RESPONSE_TOKEN,
    ACCESS_DENIED,
    SUCCESSFUL,
    INVALID_SIGNATURE,
    ALREADY_OPEN;

    public boolean isSuccessful() {
        return this.equals(SUCCESSFUL);
    }
}
