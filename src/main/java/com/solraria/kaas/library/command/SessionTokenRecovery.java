package com.solraria.kaas.library.command;

import If.a_2;
import If.b_2;

import app.status.VehicleSignals;

import com.solraria.kaas.core.security.exception.NoSecureLockScreenException;
import com.solraria.kaas.core.security.exception.UserNotAuthenticatedException;
import com.solraria.kaas.logging.Plop;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import sd.i_2;

import yd.o_2;

/**
 * Retry handling for the session token creation.
 */
final class SessionTokenRecovery implements o_2 {

    /**
     * The controller argument is ignored; every caller shown passes null anyway.
     */
    SessionTokenRecovery(VehicleSignals authenticationController) { }

    @Override
    public final Object apply(Object feed) {
        // The error mapper and the fallback after the two-minute limit are both built with null
        // controllers.
        return ((i_2) feed)
                .K(new SessionTokenErrorMapper(null))
                .v0(2, TimeUnit.MINUTES, new SessionTokenConsumer(null));
    }

    public static a_2 recoverFromError(VehicleSignals authenticationController, Throwable error) {
        return handleError(authenticationController, error);
    }

    public static void notifySuccess(VehicleSignals authenticationController, b_2 success) {
        finishSession(authenticationController, success);
    }

    /**
     * With a null controller every error is passed to i_2.G unchanged; the exception-type checks
     * below apply only when a controller is given.
     */
    private static a_2 handleError(VehicleSignals authenticationController, Throwable error) {
        if (Objects.isNull(authenticationController)) {
            return i_2.G(error);
        }

        if (error instanceof UserNotAuthenticatedException) {
            Plop.w("Request for user authentication");
            return authenticationController.getPrimaryStatus();
        }
        if (error instanceof NoSecureLockScreenException) {
            Plop.w("Request for user to setup lock screen");
            return authenticationController.getSecondaryStatus();
        }
        return i_2.G(error);
    }

    /**
     * Without a controller this returns at once.
     */
    private static void finishSession(VehicleSignals authenticationController, b_2 success) {
        if (Objects.isNull(authenticationController)) {
            return;
        }
        authenticationController.getSpeedReading();
    }
}
