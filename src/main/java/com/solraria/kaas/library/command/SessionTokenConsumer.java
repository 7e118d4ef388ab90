package com.solraria.kaas.library.command;

import If.a_2;
import If.b_2;

import app.status.VehicleSignals;

/**
 * Fallback publisher used when the retry handling times out.
 */
public final class SessionTokenConsumer implements a_2 {

    /**
     * The controller argument is ignored.
     */
    public SessionTokenConsumer(VehicleSignals authenticationController) { }

    @Override
    public final void d(b_2 kind) {
        // Passes a null controller, so notifySuccess returns without doing anything.
        SessionTokenRecovery.notifySuccess(null, kind);
    }
}
