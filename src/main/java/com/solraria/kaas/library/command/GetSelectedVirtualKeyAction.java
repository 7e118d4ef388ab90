/*
 * Returns the selected virtual key while the SDK session is open. It takes the key from the
 * vehicle provider and converts it with the key provider; with a closed session it returns a
 * SessionClosedException error.
 */
package com.solraria.kaas.library.command;

import session.SessionState;

import vehicle.VehicleProvider;

import key.KeyProvider;

import com.solraria.kaas.library.exception.SessionClosedException;

import io.reactivex.Single;

import executor.Context;
import executor.Scheduler;

public class GetSelectedVirtualKeyAction
    extends BaseOperation {

    private final SessionState     sessionState;
    private final KeyProvider      keyProvider;
    private final VehicleProvider vehicleProvider;

    public GetSelectedVirtualKeyAction(final Context context, final Scheduler ioScheduler, final SessionState sessionState, final KeyProvider keyProvider, final VehicleProvider vehicleProvider) {
        super(context, ioScheduler);
        this.sessionState = sessionState;
        this.keyProvider = keyProvider;
        this.vehicleProvider = vehicleProvider;
    }

    @Override
    protected final String operationName() {
        return "GetSelectedVirtualKey";
    }

    @Override
    protected final Single execute(final Object params) {
        // The check happens when execute is called, not when the Single is subscribed, so a
        // session that closes after this call is not detected here.
        if (!sessionState.hasState(SessionState.Status.SESSION_OPEN)) {
            return Single.error(
                new SessionClosedException("SDK session is closed, call KAAS#openSession() first"));
        }

        return vehicleProvider.getSelectedVirtualKey()
            .map(keyProvider::toVirtualKey);
    }
}
