package app.ble;

/**
 * A vehicle connection's session object, and the connection state a device reports.
 */
public interface ConnectionState {

    enum State {
        CONNECTING,
        CONNECTED,
        DISCONNECTING,
        DISCONNECTED;

        public boolean isConnected() {
            return this == CONNECTED;
        }

        /**
         * A connection that is up and whose session is open.
         */
        public boolean isBonded() {
            return this == CONNECTED;
        }
    }
}
