/*
 * Forwards to StateFunctions.forStore, so the function returned for a store is exactly the one
 * StateFunctions builds; the class holds no state and cannot be instantiated.
 */
package app.functions;

import app.ble.StateStore;

import com.solraria.kaas.core.VirtualKeyPrivate;

import functions.StateFunctions;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * The connected-vehicle check under the name DisconnectVehicleCommand uses.
 */
public final class StateStoreFunctions {

    private StateStoreFunctions() {
    }

    public static Function<VirtualKeyPrivate, Single<VirtualKeyPrivate>> disconnectFor(StateStore store) {
        return StateFunctions.forStore(store);
    }
}
