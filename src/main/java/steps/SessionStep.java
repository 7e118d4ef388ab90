package steps;

import addresses.Address;

/**
 * The session a vehicle connection opens once the link is up (ECU messages, TLS, time sync).
 */
public interface SessionStep extends Address {

    enum Outcome {
        SUCCESSFUL,
        AUTHENTICATION_FAILED,
        BAD_VK,
        ERROR_UNKNOWN;

        public boolean isSuccessful() {
            return this == SUCCESSFUL;
        }
    }
}
