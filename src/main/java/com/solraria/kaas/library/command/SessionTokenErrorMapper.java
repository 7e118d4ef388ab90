package com.solraria.kaas.library.command;

import app.status.VehicleSignals;

import io.reactivex.functions.Function;

/**
 * Maps an error of the session token creation to the publisher that decides about a retry.
 */
public final class SessionTokenErrorMapper implements Function {

    /**
     * The controller argument is ignored.
     */
    public SessionTokenErrorMapper(VehicleSignals authenticationController) {
    }

    @Override
    public final Object apply(Object throwable) {
        // Always passes a null controller, so handleError takes its null branch for every error
        // type.
        return SessionTokenRecovery.recoverFromError(null, (Throwable) throwable);
    }
}
