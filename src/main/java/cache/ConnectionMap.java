package cache;

import app.ble2.ConnectionComponent;

import java.util.HashMap;

/**
 * The per-device connection components, by device address.
 */
public class ConnectionMap extends HashMap<String, ConnectionComponent> {
}
