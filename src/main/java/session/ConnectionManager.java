package session;

/**
 * Drops every vehicle connection (on session close); the BLE client (app.ble.StateStore) answers.
 */
public interface ConnectionManager {

    void disconnectAll();
}
