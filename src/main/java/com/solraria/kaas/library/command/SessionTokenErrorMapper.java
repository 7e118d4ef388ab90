package com.solraria.kaas.library.command;

import app.status.VehicleSignals;

import io.reactivex.functions.Function;

/**
 * Maps an error of the session token creation to the publisher that decides about a retry.
 */
public final class SessionTokenErrorMapper implements Function {

    /**
     * The controller is passed on to the recovery for every error.
     */
    public SessionTokenErrorMapper(VehicleSignals authenticationController) {
        this.authenticationController = authenticationController;
    }

    private final VehicleSignals authenticationController;

    @Override
    public final Object apply(Object throwable) {
        // Passes the given controller, so handleError can prompt the user and retry.
        return SessionTokenRecovery.recoverFromError(authenticationController, (Throwable) throwable);
    }
}
