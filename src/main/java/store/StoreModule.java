package store;

import cache.ConnectionMap;

import dagger.internal.Factory;

/**
 * Provides the BLE client's map of device connections.
 */
public final class StoreModule implements Factory<ConnectionMap> {

    public static StoreModule create() {
        return new StoreModule();
    }

    @Override
    public ConnectionMap get() {
        return new ConnectionMap();
    }
}
