package addresses;

import app.ble.ConnectionState;

import io.reactivex.Single;

/**
 * What a connection runs once the link is up, before it counts as connected: the session step
 * (steps.SessionStep), or nothing (DefaultAddress).
 */
public interface Address {

    Single execute(ConnectionState connection);

    void close();
}
